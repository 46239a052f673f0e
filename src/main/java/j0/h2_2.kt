package j0

import android.util.Range

/** Merges use-case settings: [a] adds one, [b] gives the merged settings, [c] tells whether any was added. */
class h2_2 {
    private var range: Range<Int>? = null
    private var mode: Int = -1

    fun a(config: Any?) {
        val settings = (config as i2_2).g
        val next = settings.a()
        range = range?.extend(next) ?: next
        if (settings.c != -1) mode = maxOf(mode, settings.c)
    }

    fun b(): i2_2 = i2_2(i2_2.Settings(range ?: Range(0, 0), mode))

    fun c(): Boolean = range != null
}
