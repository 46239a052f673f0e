/*
 * Checks that CallbackValueReceiver casts each value by kind, Boolean for 0 and String for 1,
 * before passing it on; null passes through and a mismatched type throws ClassCastException.
 */
package app.task

import org.junit.Assert.*
import org.junit.Test
import result.ValueResult

class CallbackValueReceiverTest {
    private val got = ArrayList<Any?>()
    private fun receiver(kind: Int) = CallbackValueReceiver(kind) { r: ValueResult -> got.add(r.value) }

    @Test fun kind0_wrapsBooleanResult() {
        receiver(0).onReceiveValue(true); receiver(0).onReceiveValue(null)
        assertEquals(listOf<Any?>(true, null), got)
        assertThrows(ClassCastException::class.java) { receiver(0).onReceiveValue("s") }
    }

    @Test fun kind1_wrapsStringResult() {
        // The quotes are kept as given.
        receiver(1).onReceiveValue("\"abc\""); assertEquals(listOf<Any?>("\"abc\""), got)
        assertThrows(ClassCastException::class.java) { receiver(1).onReceiveValue(true) }
    }
}
