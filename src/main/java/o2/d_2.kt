package o2

/** A growable vector: [c] is its size; c(item) adds, o(index) removes, m() says it is not empty. */
class d_2<T>(@JvmField var a: Array<T?>) {
    @JvmField var c: Int = 0

    fun c(item: T) {
        if (c == a.size) a = a.copyOf(c * 2)
        a[c++] = item
    }

    fun m(): Boolean = c != 0

    fun o(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        val item = a[index] as T
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return item
    }
}
