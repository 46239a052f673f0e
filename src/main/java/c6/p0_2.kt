/*
 * Writes a value to the file through f6.g_2.b and syncs the descriptor to disk, refusing once the
 * scope is closed.
 */
package c6

import java.io.File
import java.io.FileOutputStream

class p0_2(file: File) : i0_2(file) {
    suspend fun b(value: Any?) {
        if (this.b.get()) {
            error("This scope has already been closed.")
        }
        FileOutputStream(a).use { stream ->
            f6.g_2.b(value, a1_2(stream))
            stream.fd.sync()
        }
    }
}
