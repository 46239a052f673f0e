package r1

import kotlin.coroutines.Continuation

/**
 * Detects drags on the pointer scope: [onStart] at the first position, [onDrag] with each new
 * position and its delta, [onEnd] with the lift's change at the last position. Without touch slop
 * ([slop] gives false) a drag starts at the press, otherwise at the first move.
 */
class c0_2(
    private val node: Any?,
    private val scope: Any?,
    private val onStart: Any?,
    private val onEnd: Any?,
    private val onCancel: Any?,
    private val slop: Any?,
    private val onDrag: Any?,
    completion: Continuation<Any?>?,
) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        c0_2(node, scope, onStart, onEnd, onCancel, slop, onDrag, completion)

    override suspend fun run(arg: Any?): Any? {
        val pointer = scope as r3.s_2
        while (true) {
            val down = ac.callRaw { pointer.a(it) } as Long? ?: continue
            var last = down
            var started = (slop as Function1<Any?, Any?>).invoke(null) == false
            if (started) (onStart as Function1<Any?, Any?>).invoke(down)
            try {
                while (true) {
                    val next = ac.callRaw { pointer.a(it) } as Long? ?: break
                    if (!started) {
                        started = true
                        (onStart as Function1<Any?, Any?>).invoke(last)
                    }
                    (onDrag as Function2<Any?, Any?, Any?>).invoke(next, minus(next, last))
                    last = next
                }
            } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
                if (started) (onCancel as Function1<Any?, Any?>).invoke(null)
                throw cancel
            }
            if (started) (onEnd as (Any?) -> Any?).invoke(r3.p_2(0L, android.os.SystemClock.uptimeMillis(), last, false, 1, true))
        }
    }

    private fun minus(a: Long, b: Long): Long {
        val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
        val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
