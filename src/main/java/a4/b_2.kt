package a4

/** A processing queue that prunes in batches: [a] the prune callback, [e] the incoming channel, [f] the batch buffer. */
open class b_2(@JvmField var a: Any?, @JvmField val e: Any?) {
    @JvmField
    val f: ArrayDeque<Any?> = ArrayDeque()

    /** Images taken for the pending capture request, in arrival order. */
    @JvmField
    val images: MutableList<Any?> = ArrayList()

    /** Capture failures reported (i0.e_2: request id and error). */
    @JvmField
    val errors: MutableList<Any?> = ArrayList()

    /** Takes [image] for the pending capture request in [a]; with none pending it is an IllegalStateException. */
    fun k(image: Any?) {
        if (a !is i0.p_2) throw IllegalStateException("No pending capture request for the image")
        images.add(image)
    }

    /** Reports a failed capture request. */
    fun m(failure: i0.e_2) {
        errors.add(failure)
    }
}
