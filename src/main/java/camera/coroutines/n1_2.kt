package camera.coroutines

import kotlin.coroutines.Continuation

/** Drag block (kind 0): reports each drag on the pointer scope to the observer. */
class n1_2(private val scope: Any?, private val observer: Any?, completion: Continuation<Any?>?, private val kind: Int) :
    ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = n1_2(scope, observer, completion, kind)

    override suspend fun run(arg: Any?): Any? {
        val pointer = scope as r3.s_2
        val drag = observer as u1_2
        while (true) {
            var last = ac.callRaw { pointer.a(it) } as Long? ?: continue
            drag.a(last)
            while (true) {
                val next = ac.callRaw { pointer.a(it) } as Long? ?: break
                drag.b(minus(next, last))
                last = next
            }
            drag.c()
        }
    }

    /** The difference of two offsets packed as float pairs (x high, y low). */
    private fun minus(a: Long, b: Long): Long {
        val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
        val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
