package t

/** A camera owner; [m] gives its request component. */
class y0_2(@JvmField val a: Component) {
    /**
     * Sends requests to the camera: [h] submits capture requests, [a] applies parameters and [c]
     * issues a capture sequence; each gives a deferred that completes with the camera's answer.
     */
    interface Component {
        fun h(list: List<*>): uc.r_2

        fun a(parameters: Map<*, *>, mode: k2_2, options: Any?): uc.f0_2

        fun c(requests: List<*>, modes: List<*>, flashes: List<*>): uc.r_2
    }

    companion object {
        @JvmStatic
        fun m(owner: y0_2): Component = owner.a
    }
}
