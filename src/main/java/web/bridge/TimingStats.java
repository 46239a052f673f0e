/*
 * Returns a boxed Long so an implementation can report null, as EmptyTimingStats does.
 */
package web.bridge;

public interface TimingStats {
    Long getTotalTimeInUiThreadMillis();
}
