package be

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher

/** Packing and continuation helpers. */
object b_2 {
    /** Packs two floats into a Long: [x] in the high 32 bits, [y] in the low 32 bits. */
    @JvmStatic
    fun f(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The continuation as its dispatcher would resume it. */
    @JvmStatic
    fun D(cont: Continuation<Any?>?): Dispatched = Dispatched(cont!!)

    /** Resumes [cont] with a value through the dispatcher of its context, or at once when it needs none. */
    class Dispatched(private val cont: Continuation<Any?>) {
        fun resumeWith(value: Any?) {
            val dispatcher = cont.context[ContinuationInterceptor] as? CoroutineDispatcher
            if (dispatcher != null && dispatcher.isDispatchNeeded(cont.context)) {
                dispatcher.dispatch(cont.context, Runnable { cont.resumeWith(Result.success(value)) })
            } else {
                cont.resumeWith(Result.success(value))
            }
        }
    }

    /** Takes [lock] for [owner]'s block, waiting while another holder has it. */
    @JvmStatic
    fun Q(owner: Any?, lock: dd.c_2, cont: Continuation<Any?>?): Any? = lock.c(cont)
}
