package o

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view over a set of use-case settings: [e] holds their merger (a j0.h2_2) and [f] the merged
 * settings when there are any; [a] replaces the set.
 */
class n0_2(modes: Set<*>, @JvmField val b: Boolean) {
    @JvmField
    val e: MutableStateFlow<Any?> = MutableStateFlow(null)

    @JvmField
    val f: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        a(modes)
    }

    fun a(modes: Set<*>) {
        val merger = j0.h2_2()
        modes.forEach { merger.a(it) }
        e.value = merger
        f.value = if (merger.c()) merger.b() else null
    }
}
