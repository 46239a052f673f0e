package y3

/**
 * An input connection session for source [a], closed through [b]; [d] holds weak references to
 * the nodes whose connections it opened, [e] tells that it was disposed, [c] is its lock.
 */
class q1_2(@JvmField val a: Any?, @JvmField val b: Any?) {
    @JvmField val c = Any()
    @JvmField val d = Refs()
    @JvmField var e = false

    /** A growable vector: items [a], count [c]. */
    class Refs {
        @JvmField var a: Array<Any?> = arrayOfNulls(16)
        @JvmField var c: Int = 0

        fun b(item: Any?) {
            if (c == a.size) a = a.copyOf(c * 2)
            a[c++] = item
        }

        fun h() {
            java.util.Arrays.fill(a, 0, c, null)
            c = 0
        }
    }
}
