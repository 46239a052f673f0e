/*
 * Checks that ResultPayload keeps its bytes, success flag and label across a Parcel round trip,
 * and that a null payload with a null label comes back null.
 */
package storage.parcel

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultPayloadTest {
    @Test fun resultPayload1_writesBytesFlagAndLabel() {
        val back = roundTrip(ResultPayload(byteArrayOf(9), true, "done"), ResultPayload.CREATOR).first
        assertArrayEquals(byteArrayOf(9), back.payload); assertTrue(back.success); assertEquals("done", back.label)
        assertNull(roundTrip(ResultPayload(null, false, null), ResultPayload.CREATOR).first.payload)
    }
}
