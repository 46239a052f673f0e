/*
 * Implements TimingStats with no measurement, returning null for the UI-thread time.
 */
package web.bridge;

public final class EmptyTimingStats implements TimingStats {
    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return null;
    }
}
