package global;

import java.util.concurrent.ConcurrentHashMap;

/** Process-wide state shared by the plugins; one per process. */
public final class GlobalState {
    public static GlobalState instance;

    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
