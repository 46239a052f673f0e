package l3

/** The key [k] captured when a counter [h] was read. */
class j0_2(@JvmField val k: Int, @JvmField val h: Counter)

/** A counter: [h] reads it, [i] sets it. */
class Counter(private var value: Int) {
    fun h(): Int = value

    fun i(value: Int) {
        this.value = value
    }
}
