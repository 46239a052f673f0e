/*
 * Checks TypedString's two forms. Text built from a String, null included, reads back. One built
 * from bytes has type 1 and keeps the array, but its text accessor throws, and a null array is
 * rejected.
 */
package web.bridge

import org.junit.Assert.*
import org.junit.Test

class TypedStringTest {
    @Test fun typedString1_readsTextBack() {
        assertEquals("hi", TypedString("hi").text); assertNull(TypedString(null as String?).text)
    }

    @Test fun typedString2_textAccessorRejectsBinary() {
        val binary = TypedString(byteArrayOf(1)); assertEquals(1, binary.mType); assertArrayEquals(byteArrayOf(1), binary.mArrayBuffer)
        val e = assertThrows(IllegalStateException::class.java) { binary.text }
        assertEquals("Wrong data accessor type detected. ArrayBuffer expected, but got String", e.message)
        assertThrows(NullPointerException::class.java) { TypedString(null as ByteArray?) }
    }
}
