/*
 * Checked exception that carries only a message string.
 */
package web.bridge;

public final class FeatureNotSupportedException extends Exception {
    public FeatureNotSupportedException(String message) {
        super(message);
    }
}
