/*
 * Checks that EmptyTimingStats reports its UI-thread time as null.
 */
package web.bridge

import org.junit.Assert.assertNull
import org.junit.Test

class EmptyTimingStatsTest {
    @Test fun emptyTimingStats1_reportsNotMeasured() = assertNull(EmptyTimingStats().totalTimeInUiThreadMillis)
}
