package c6

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean

/** A read scope over a file: [a] the file, [b] whether the scope is closed. */
open class i0_2(@JvmField val a: File) {
    @JvmField
    val b: AtomicBoolean = AtomicBoolean(false)

    companion object {
        /** Reads the preferences in the scope's file; an absent file gives empty ones. */
        @JvmStatic
        fun a(scope: i0_2): Any? {
            check(!scope.b.get()) { "This scope has already been closed." }
            if (!scope.a.exists()) return f6.b_2()
            return FileInputStream(scope.a).use { f6.g_2.a(it) }
        }
    }
}
