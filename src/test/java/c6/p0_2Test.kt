/*
 * Writes a store of mixed value types to a temporary file through a p0_2 scope and reads it back
 * with f6.g_2.a, expecting every value to round-trip. It then marks the scope closed and expects
 * the next write to fail.
 */
package c6

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class p0_2Test {
    @Test fun write_storesValueInFile() = runBlocking {
        val file = File.createTempFile("prefs", ".bin")
        val scope = p0_2(file)
        // Each value is keyed by its own string form, so the Int 3 and the Long 7 get distinct
        // keys.
        val values = listOf(3, 7L, 1.5f, 2.5, true, "s", setOf("a", "b")).associateBy { f6.d_2(it.toString()) }
        scope.b(f6.b_2(values.toMutableMap()))
        assertEquals(values, f6.g_2.a(file.inputStream()).a)
        scope.b.set(true)
        val error = runCatching { scope.b(f6.b_2()) }.exceptionOrNull()
        assertEquals("This scope has already been closed.", error?.message)
    }
}
