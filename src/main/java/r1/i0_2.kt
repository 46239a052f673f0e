package r1

/** A drag node: [g] is the channel its drag events go to; [h] tells whether a drag starts without touch slop. */
open class i0_2(@JvmField var g: wc.h? = wc.h(), @JvmField var h: Boolean = false)
