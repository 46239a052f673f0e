package e2

/** A source of values that may not be there yet: [i] gives its stream, or null. */
open class c_2(@JvmField var a: xc.g_2? = null) {
    fun i(): xc.g_2? = a
}
