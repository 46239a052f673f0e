package global;

/** Process-wide state shared by the plugins; one per process. */
public final class GlobalState {
    public static GlobalState instance;
}
