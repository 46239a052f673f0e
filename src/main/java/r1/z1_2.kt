package r1

/** A drag's logic: [e] is the distance dragged and not yet handed on; [b] adds a step to it. */
open class z1_2 {
    @JvmField
    var e: Float = 0f

    fun b(event: e_2) {
        e += event.a
    }
}
