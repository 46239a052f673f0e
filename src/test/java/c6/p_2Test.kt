/*
 * Checks both uses of p_2. Built with a store, it acts as a completion handler that closes the
 * store and returns Unit. Built empty, it reads a file scope's contents and keeps that scope in c.
 */
package c6

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class p_2Test {
    @Test fun kind0_completionClosesStore() = runBlocking {
        val store = g0_2(y0_2(0))
        assertEquals(Unit, p_2(store).invoke("collector", null))
        assertTrue(store.closed)
    }

    @Test fun kind1_readsValueThroughFileScope() = runBlocking {
        val file = File.createTempFile("prefs", ".bin")
        p0_2(file).b(f6.b_2().apply { a[f6.d_2("k")] = "v" })
        val read = p_2()
        val scope = i0_2(file)
        // The value written through p0_2 must come back unchanged when read through i0_2 on the
        // same file.
        assertEquals(mapOf(f6.d_2("k") to "v"), (read.invoke(scope, null) as f6.b_2).a)
        assertSame(scope, read.c)
    }
}
