package text;

/** Text helpers for channel error replies. */
public final class StringUtil {
    private StringUtil() {}

    /** The cause-and-stack-trace text of an error reply: prefix + cause + separator + trace. */
    public static String concat(String prefix, String separator, String trace, Throwable cause) {
        return prefix + cause + separator + trace;
    }
}
