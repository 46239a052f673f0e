/*
 * Checks two things about KeyedBytes: equality and hashing depend only on the payload bytes, and a
 * Parcel round trip keeps the payload, the key and a null payload.
 */
package storage.parcel

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyedBytesTest {
    @Test fun keyedBytes1_comparesByPayloadOnly() {
        assertEquals(KeyedBytes(byteArrayOf(1, 2), "a"), KeyedBytes(byteArrayOf(1, 2), "b"))
        // The expected numbers equal 31 plus Arrays.hashCode of the payload: [1, 2] gives
        // 31*(31+1)+2 = 994, and 994+31 = 1025; null gives 0, so 31.
        assertEquals(1025, KeyedBytes(byteArrayOf(1, 2), "a").hashCode()); assertEquals(31, KeyedBytes(null, "a").hashCode())
    }

    @Test fun keyedBytes2_writesPayloadAndKey() {
        val back = roundTrip(KeyedBytes(byteArrayOf(1, 2), "k"), KeyedBytes.CREATOR).first
        assertArrayEquals(byteArrayOf(1, 2), back.payload); assertEquals("k", back.key)
        assertNull(roundTrip(KeyedBytes(null, "k"), KeyedBytes.CREATOR).first.payload)
    }
}
