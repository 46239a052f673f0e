package a1

import java.util.concurrent.atomic.AtomicInteger

/** Counts in [b] the endless animations stopped by their context. */
object g_2 {
    @JvmField
    val b: AtomicInteger = AtomicInteger()

    @JvmStatic
    fun a() {
        b.incrementAndGet()
    }
}
