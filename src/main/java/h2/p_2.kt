package h2

/** An indication holder: [a] is the interaction source it follows; [b] the presses now active. */
class p_2(@JvmField val a: t1.k_2) {
    @JvmField
    val b: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())
}
