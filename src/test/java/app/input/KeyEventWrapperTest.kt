/*
 * Checks that the KeyEvent wrapper takes equality and hash code from the wrapped native event, so
 * a copy of that event compares unequal, and that toString names it.
 */
package app.input

import android.view.KeyEvent as NativeKeyEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyEventWrapperTest {
    @Test fun keyEvent1_wrapsNativeEventByValue() {
        val native = NativeKeyEvent(NativeKeyEvent.ACTION_DOWN, NativeKeyEvent.KEYCODE_A)
        assertEquals(KeyEvent(native), KeyEvent(native)); assertEquals(native.hashCode(), KeyEvent(native).hashCode())
        assertNotEquals(KeyEvent(native), KeyEvent(NativeKeyEvent(native)))
        assertEquals("KeyEvent(nativeKeyEvent=$native)", KeyEvent(native).toString())
    }
}
