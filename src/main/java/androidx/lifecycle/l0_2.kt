/*
 * Suspend blocks of two kinds share one class; create copies the fields, so each call runs a fresh
 * instance. Kind 1 loops forever: it awaits a pointer position, reports the press, waits until the
 * scope yields null, then reports a tap at the original position. Otherwise it observes the
 * lifecycle. Each up event for the state launches the block in a child job, the matching down
 * event cancels that job, and ON_DESTROY ends the wait.
 */
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Gesture and lifecycle blocks. Kind 0 runs [d] each time [a] (a Lifecycle) reaches state [b],
 * cancelling it when the lifecycle falls below, until it is destroyed. Kind 1 detects taps on the
 * pointer scope [a]: [b] sees each press and [e] gets the position of each tap.
 */
class l0_2 private constructor(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val kind: Int,
    completion: Continuation<Any?>?,
) : ac.SuspendBlock(completion) {
    constructor(scope: Any?, onPress: Any?, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, completion: Continuation<Any?>?) :
        this(scope, onPress, onDoubleTap, onLongPress, onTap, 1, completion)

    constructor(host: Any?, minState: Any?, scope: Any?, block: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(host, minState, scope, block, null, kind, completion)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = l0_2(a, b, c, d, e, kind, completion)

    override suspend fun run(arg: Any?): Any? {
        if (kind == 1) {
            val scope = a as r3.s_2
            while (true) {
                // A null result is skipped, and the loop waits again for a press.
                val down = ac.callRaw { scope.a(it) } as Long? ?: continue
                (b as? Function1<Any?, Any?>)?.invoke(down)
                while (ac.callRaw { scope.a(it) } != null) { }
                (e as? Function1<Any?, Any?>)?.invoke(down)
            }
        }
        val lifecycle = a as Lifecycle
        val state = b as Lifecycle.State
        // A lifecycle that is already destroyed returns at once, so nothing is observed or
        // launched.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return Unit
        coroutineScope {
            var job: Job? = null
            suspendCancellableCoroutine<Unit> { done ->
                val up = Lifecycle.Event.upTo(state)
                val down = Lifecycle.Event.downFrom(state)
                val observer = LifecycleEventObserver { _, event ->
                    if (event == up) {
                        job = launch { ac.runBlock(d, uc.a0_2.of(this)) }
                    } else if (event == down) {
                        // Cancelling on the down event stops the block when the lifecycle falls
                        // below the state; a later up event starts a fresh job.
                        job?.cancel()
                        job = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY && done.isActive) done.resumeWith(Result.success(Unit))
                }
                lifecycle.addObserver(observer)
                // If the waiting coroutine is cancelled, the observer is removed so it no longer
                // launches jobs.
                done.invokeOnCancellation { lifecycle.removeObserver(observer) }
            }
        }
        return Unit
    }
}
