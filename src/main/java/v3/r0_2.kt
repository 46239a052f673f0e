package v3

/** A placement scope of width [a]; right-to-left when [b]. [c] lists the placeables placed through it. */
class r0_2(@JvmField val a: Int, @JvmField val b: Boolean = false) {
    @JvmField val c = ArrayList<s0_2>()

    companion object {
        private fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

        /** Records that [p] is placed through [scope]. */
        @JvmStatic
        fun a(scope: r0_2, p: s0_2) {
            scope.c.add(p)
        }

        /** Places [p] at (x, y) plus its apparent offset. */
        @JvmStatic
        fun d(scope: r0_2, p: s0_2, x: Int, y: Int) {
            a(scope, p)
            p.o0(u4.h.c(pack(x, y), p.e), 0.0f, null)
        }

        /** Places [p] at (x, y), mirrored in a right-to-left scope. */
        @JvmStatic
        fun g(scope: r0_2, p: s0_2, x: Int, y: Int) {
            d(scope, p, if (scope.b) scope.a - p.a - x else x, y)
        }
    }
}
