package checks;

/** Argument and state checks; each failing check throws. */
public final class Checks {
    private Checks() {
    }

    /** Returns value, or throws IllegalArgumentException(message) when it is null or empty. */
    public static String requireNonEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
