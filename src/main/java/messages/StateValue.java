package messages;

/** A camera state sent over the channel: the value and its type. */
public final class StateValue {
    public final Object value;
    public final StateType type;

    public StateValue(Object value, StateType type) {
        this.value = value;
        this.type = type;
    }
}
