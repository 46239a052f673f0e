package v3

/** A placeable of width [a] and height [b] with apparent offset [e]; [f] and [g] are where it was placed and its z. */
open class s0_2(@JvmField val a: Int, @JvmField val b: Int) {
    @JvmField var e: Long = 0L
    @JvmField var f: Long = 0L
    @JvmField var g: Float = 0.0f
    @JvmField var h: Any? = null

    /** Places at [position] (packed ints) with z-index [z] and layer block [layer]. */
    open fun o0(position: Long, z: Float, layer: Any?) {
        f = position
        g = z
        h = layer
    }
}
