/*
 * Turns a rejected argument's message into a thrown IllegalArgumentException.
 */
package diagnostics;

/** Reports a rejected argument. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
