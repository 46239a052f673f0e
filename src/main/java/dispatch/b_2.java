/*
 * Hands reply building to Dispatcher: p0 wraps one success value, and q0 copies an array into a
 * growable list.
 */
package dispatch;

import java.util.List;

/** Channel reply builders; see {@link Dispatcher}. */
public final class b_2 {
    private b_2() {}

    public static List<Object> p0(Object value) {
        return Dispatcher.success(value);
    }

    public static List<Object> q0(Object[] items) {
        return Dispatcher.listOf(items);
    }
}
