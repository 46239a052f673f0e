/*
 * Checks RetrieveRequest's constructor rules and its Parcel round trip: keys with retrieveAll
 * false survive writing, while a null key, or retrieveAll true together with keys, throws
 * IllegalArgumentException.
 */
package storage.parcel

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrieveRequestTest {
    @Test fun retrieveRequest1_validatesAndWritesToParcel() {
        val back = roundTrip(RetrieveRequest(arrayListOf("a"), false), RetrieveRequest.CREATOR).first
        assertEquals(listOf("a"), back.keys); assertFalse(back.retrieveAll)
        val e = assertThrows(IllegalArgumentException::class.java) { RetrieveRequest(arrayListOf("a"), true) }
        // The message names the conflicting constraint, here keys.
        assertEquals("retrieveAll was set to true but other constraint(s) was also provided: keys", e.message)
        assertThrows(IllegalArgumentException::class.java) { RetrieveRequest(arrayListOf<String?>(null), false) }
    }
}
