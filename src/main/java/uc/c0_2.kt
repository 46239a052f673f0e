package uc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/** Coroutine builders and job helpers, each taking the caller's continuation last. */
object c0_2 {
    /** Runs [block] on a fresh child scope and waits for it and its children. */
    @JvmStatic
    fun i(block: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { coroutineScope { ac.runBlock(block, a0_2.of(this)) } }

    /** Runs [block] in [context] and waits for its value. */
    @JvmStatic
    fun G(context: CoroutineContext, block: Any?, cont: Continuation<Any?>?): Any? =
        ac.callSuspend(cont) { withContext(context) { ac.runBlock(block, a0_2.of(this)) } }

    @JvmStatic
    fun j(ms: Long, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { delay(ms) }

    /** Cancels [job] and waits until it has finished. */
    @JvmStatic
    fun h(job: Job, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { job.cancelAndJoin() }

    /** Throws the cancellation cause if the context's job is no longer active. */
    @JvmStatic
    fun k(context: CoroutineContext) = context.ensureActive()

    /** Waits for every deferred in [list] and gives their values; the first failure propagates. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun v(list: List<*>, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        list.map { if (it is o1_2) deferred(it) else it as Deferred<Any?> }.awaitAll()
    }

    /** A kotlinx deferred that completes with [job]. */
    private fun deferred(job: o1_2): Deferred<Any?> {
        val result = CompletableDeferred<Any?>()
        job.r(object : Function1<Any?, Any?> {
            override fun invoke(p1: Any?): Any? {
                if (p1 == null) result.complete(job.M()) else result.completeExceptionally(p1 as Throwable)
                return Unit
            }
        })
        return result
    }

    @JvmStatic
    fun p(context: CoroutineContext): Job = context.job

    /** Installs [handler] on [job]; with [onCancelling] it runs as soon as the job is cancelled. */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun s(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)
}
