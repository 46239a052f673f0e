/*
 * Checks that ItemsResponse indexes its KeyedBytes by key and carries its extras Bundle and item
 * list across a Parcel round trip. It also checks that a list element that is not a KeyedBytes
 * throws ClassCastException.
 */
package storage.parcel

import android.os.Bundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsResponseTest {
    @Test fun itemsResponse1_indexesByKeyAndWritesBundleAndList() {
        val second = KeyedBytes(byteArrayOf(2), "a")
        val response = ItemsResponse(Bundle().apply { putInt("n", 1) }, arrayListOf(KeyedBytes(byteArrayOf(1), "a"), second))
        // Both items use key "a" and itemsByKey returns the second one, so on a duplicate key the
        // later item wins.
        assertEquals(2, response.items.size); assertSame(second, response.itemsByKey["a"])
        val back = roundTrip(response, ItemsResponse.CREATOR).first
        assertEquals(1, back.extras.getInt("n")); assertEquals(response.items, back.items)
        assertThrows(ClassCastException::class.java) { ItemsResponse(Bundle(), arrayListOf<Any>("x")) }
    }
}
