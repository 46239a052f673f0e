/*
 * Checks both kinds of ToggleInvoker: one built with a flag passes that flag inverted to its
 * callback, and one built with an action runs the action only when its flag is set.
 */
package app.tasks

import org.junit.Assert.*
import org.junit.Test

class ToggleInvokerTest {
    /**
     * The callback gets !true on every call, so two calls record false twice.
     */
    @Test fun kind0_passesInvertedFlag() {
        val got = ArrayList<Boolean>(); val t = ToggleInvoker(true) { got.add(it) }
        t(); t(); assertEquals(listOf(false, false), got)
    }

    @Test fun kind1_runsActionOnlyWhenSet() {
        // Only the instance built with true runs its action, so the shared counter ends at 1 and
        // not 2.
        var n = 0; ToggleInvoker({ n++ }, true)(); ToggleInvoker({ n++ }, false)(); assertEquals(1, n)
    }
}
