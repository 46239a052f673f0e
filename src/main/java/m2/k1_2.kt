package m2

/** A list of entries to group. */
class k1_2(@JvmField val a: List<Any?>)

/** An entry: key [a] and optional second key [b]. */
class p0_2(@JvmField val a: Any, @JvmField val b: Any?)

/** A key made of two parts. */
data class o0_2(val a: Any?, val b: Any?)

/** Grouped entries, by key. */
class z0_2(@JvmField val a: l1.y_2) {
    operator fun get(key: Any): Any? {
        val slot = a.d(key)
        return if (slot < 0) null else a.c[slot]
    }

    val size: Int get() = a.b.count { it != null }
}
