package t

/** A camera owner; [m] gives its request component. */
class y0_2(@JvmField val a: Component) {
    /** Submits request lists: [h] gives a deferred that completes with the answer to [list]. */
    fun interface Component {
        fun h(list: List<*>): uc.r_2
    }

    companion object {
        @JvmStatic
        fun m(owner: y0_2): Component = owner.a
    }
}
