package m2

/**
 * A composer over the remembered slots [a], read in order from [b]; [c] tells whether it may skip
 * an unchanged group, [d] counts the groups skipped.
 */
open class q_2 : m_2 {
    @JvmField val a = ArrayList<Any?>()
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = 0

    /** Whether [value] differs from the value remembered at this slot; remembers it. */
    fun f(value: Any?): Boolean {
        val changed = b >= a.size || a[b] != value
        if (b >= a.size) a.add(value) else a[b] = value
        b++
        return changed
    }

    fun z(): Boolean = c

    fun N() {
        d++
    }
}
