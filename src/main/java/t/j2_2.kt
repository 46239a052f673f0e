package t

/** The priority of capture parameters: [b] is the normal one. */
class j2_2(@JvmField val a: Int) {
    companion object {
        @JvmField
        val b: j2_2 = j2_2(0)
    }
}
