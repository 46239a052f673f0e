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
        scope.b(f6.b_2().apply { a[f6.d_2("n")] = 3 })
        assertEquals(mapOf(f6.d_2("n") to "3"), f6.g_2.a(file.inputStream()).a)
        scope.b.set(true)
        val error = runCatching { scope.b(f6.b_2()) }.exceptionOrNull()
        assertEquals("This scope has already been closed.", error?.message)
    }
}
