package app.camera

/** A pending font result [a] linked to the previous holder [b]; [d] is its typeface at creation. */
class k0_2(@JvmField val a: l4.s0_2, @JvmField val b: Any?) {
    @JvmField val d: Any? = a.getValue()
}
