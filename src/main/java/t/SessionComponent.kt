package t

/**
 * Sends requests to camera session [a]: each deferred completes with what the session took for
 * it, or fails with the session's error (a closed session takes none).
 */
class SessionComponent(@JvmField val a: a0.c_2) : y0_2.Component {
    override fun h(list: List<*>): uc.r_2 = submit(list, list)

    override fun a(parameters: Map<*, *>, mode: k2_2, options: Any?): uc.f0_2 =
        submit(listOf(parameters), parameters)

    override fun c(requests: List<*>, modes: List<*>, flashes: List<*>): uc.r_2 = submit(requests, requests)

    private fun submit(requests: List<*>, answer: Any?): uc.r_2 {
        val deferred = uc.r_2()
        try {
            a.k(requests)
            deferred.Y(answer)
        } catch (error: IllegalStateException) {
            deferred.l0(error)
        }
        return deferred
    }
}
