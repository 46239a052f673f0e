package messages;

/** Which camera state a {@link StateValue} carries. */
public enum StateType {
    CAMERA_STATE,
    ZOOM_STATE
}
