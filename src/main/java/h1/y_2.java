package h1;

import java.util.HashMap;
import java.util.Map;

/** Values by id: {@link #o} looks one up. */
public class y_2 {
    public final Map<Long, Object> a = new HashMap<>();

    public Object o(long id) {
        return a.get(id);
    }
}
