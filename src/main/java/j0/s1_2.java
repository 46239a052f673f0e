package j0;

import java.util.HashMap;
import java.util.Map;

/** Tags attached to capture requests, by key. */
public final class s1_2 {
    public final Map<String, Object> a = new HashMap<>();
}
