package gb;

/** Text helpers for channel error replies; see {@link text.StringUtil}. */
public final class f_2 {
    private f_2() {}

    public static String h(String prefix, String separator, String trace, Throwable cause) {
        return text.StringUtil.concat(prefix, separator, trace, cause);
    }
}
