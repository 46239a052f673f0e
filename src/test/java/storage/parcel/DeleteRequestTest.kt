/*
 * Checks that DeleteRequest survives a write and read through a Parcel via CREATOR. It also checks
 * the constructor's rules: deleteAll set to true together with keys is rejected with a fixed
 * message, and an empty key string is rejected.
 */
package storage.parcel

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteRequestTest {
    @Test fun deleteRequest1_validatesAndWritesToParcel() {
        val (back, header) = roundTrip(DeleteRequest(listOf("a", "b"), false), DeleteRequest.CREATOR)
        // The low 16 bits of the written header must equal 20293, and the keys and flag must read
        // back unchanged.
        assertEquals(20293, header and 0xFFFF); assertEquals(listOf("a", "b"), back.keys); assertFalse(back.deleteAll)
        // Null keys together with deleteAll set to true is a valid pair.
        assertTrue(roundTrip(DeleteRequest(null, true), DeleteRequest.CREATOR).first.deleteAll)
        val e = assertThrows(IllegalArgumentException::class.java) { DeleteRequest(listOf("a"), true) }
        // The exception message names the field that conflicts with deleteAll.
        assertEquals("deleteAll was set to true but other constraint(s) was also provided: keys", e.message)
        // An empty key is rejected even when deleteAll is false.
        assertThrows(IllegalArgumentException::class.java) { DeleteRequest(listOf(""), false) }
    }
}
