package vc

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Runs coroutines on the looper of [c]; an immediate one runs at once when already on that looper.
 * A delay posts its resumption to [c] and takes it back off when the waiter is cancelled.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class d_2(@JvmField val c: Handler, private val immediate: Boolean) : CoroutineDispatcher(), Delay {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = !immediate || Looper.myLooper() != c.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        c.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = o0.e_2 { with(continuation) { this@d_2.resumeUndispatched(Unit) } }
        c.postDelayed(task, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        val handler = dispatch.CompletionHandler(this, 7, task)
        continuation.invokeOnCancellation { handler.invoke(it) }
    }
}
