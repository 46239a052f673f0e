package dispatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds channel replies: a success list holds the one value, an error list its three fields. */
public final class Dispatcher {
    private Dispatcher() {}

    public static List<Object> success(Object value) {
        List<Object> reply = new ArrayList<>(1);
        reply.add(value);
        return reply;
    }

    public static List<Object> listOf(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
