/*
 * Holds sixteen suspend bodies in one Function2 class: bodies 0 to 14 and a fallback branch that
 * caseId 15 reaches. caseId is fixed by whichever constructor runs, and the four untyped slots
 * carry that body's captured arguments plus whatever it must keep across a suspension. invoke
 * calls create, which builds a fresh instance with the same caseId and the slots cast back to
 * their types, and then runs invokeSuspend(Unit) on that copy. invokeSuspend is one state machine
 * per body: label 0 is the first entry, each suspension stores label and live values in slots
 * before returning COROUTINE_SUSPENDED, and a resume re-enters the same branch at the matching
 * label.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import r1.k1_2
import r1.z1_2
import t.a3_2
import t.k2_2
import t.v2_2
import x.b3_2
import x.f2_2
import x.j1_2
import x.n1_2
import y3.p1_2

/**
 * Suspend lambda bodies that share one class; [caseId] selects the body and [label] records where it resumes.
 */
class j0_2 : ac.j_2, Function2<Any?, Any?, Any?> {
    /** Resume point of the selected body. */
    @JvmField
    var label: Int = 0

    /** Selects which body [invokeSuspend] runs. */
    @JvmField
    val caseId: Int

    // Captured values and values kept across suspension points.
    @JvmField
    var slot1: Any? = null

    /**
     * Holds the last captured argument in most bodies; body 7 reuses it for the Ref.BooleanRef it
     * must keep across its first suspension and clears it before the second.
     */
    @JvmField
    var slot3: Any? = null

    /**
     * Body 0 moves its block here before the first suspension and sets it to null before the
     * second; body 1 keeps its block here from construction.
     */
    @JvmField
    var slot2: Any? = null

    /**
     * create stores the invoke receiver here for bodies 1, 3, 6, 12 and 14. Other bodies use it to
     * keep a value alive across a suspension, such as body 0's lock, body 5's duration-scale ref
     * or body 11's device.
     */
    @JvmField
    var slot0: Any? = null

    /**
     * Constructor for body 13; the other constructors select bodies by their own fixed ids
     * or an explicit id.
     */
    constructor(
        sharingMode: xc.r0_2,
        upstream: xc.g_2,
        target: xc.d0_2,
        initialValue: Any?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Body 13 keeps all four arguments; it reads slot0 only on its first entry and slot3 only
        // when it builds the body-12 collector.
        caseId = 13
        slot0 = sharingMode
        slot1 = upstream
        slot2 = target
        slot3 = initialValue
    }

    /**
     * Rebuilds the lambda for a new invocation. Each branch calls the constructor that sets the
     * same caseId and casts the slots back to the types that constructor takes, so a slot holding
     * another type fails with ClassCastException here. Branches 1, 3, 6, 12 and 14 store value in
     * slot0 of the copy, branches 5 and the fallback store it in slot1, and the other branches
     * ignore value.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? {
        when (caseId) {
            0 -> return j0_2(slot1 as dd.c_2, slot3 as c2.u0_2, completion)
            1 -> {
                val lambda = j0_2(slot1 as Lifecycle, slot3 as Lifecycle.State, slot2 as c2.u0_2, completion)
                lambda.slot0 = value
                return lambda
            }
            // Body 2 carries all four slots, so the copy is made with the generic four-value
            // constructor and an explicit id of 2.
            2 -> return j0_2(
                slot0 as d4.d_2,
                slot1 as ScrollCaptureSession,
                slot2 as Rect,
                slot3 as Consumer<Any?>,
                completion,
                2
            )
            3 -> {
                val lambda = j0_2(slot1 as Function1<Any?, Any?>, slot2 as e2.c_2, slot3 as e2.o_2, completion, 3)
                lambda.slot0 = value
                return lambda
            }
            // slot0 is copied uncast because the target value of body 4 may be of any type.
            4 -> return j0_2(slot0, slot1 as o1.d_2, slot2 as m2.a1_2, slot3 as m2.a1_2, completion, 4)
            5 -> {
                // Only the two captured states are copied. The receiver goes into slot1, which
                // invokeSuspend reads as the scope, and slot0 stays free for the duration-scale
                // ref.
                val lambda = j0_2(slot2 as m2.a1_2, slot3 as o1.g0_2, completion)
                lambda.slot1 = value
                return lambda
            }
            6 -> {
                val lambda = j0_2(slot1 as r1.j_2, slot2 as z1_2, slot3 as r1.e_2, completion, 6)
                lambda.slot0 = value
                return lambda
            }
            // The pipeline, the deferred list and the request list are copied; slot3 starts empty
            // and is filled only during the first suspension.
            7 -> return j0_2(completion, slot0 as t.n0_2, slot1 as ArrayList<*>, slot2 as ArrayList<*>)
            // slot1 passes through uncast here; invokeSuspend later casts it to Map before handing
            // it to t.y0_2.m(...).a.
            8 -> return j0_2(slot0 as t.y0_2, completion, slot1, slot2 as k2_2, slot3 as j0.u0_2, 8)
            9 -> return j0_2(slot0 as t.y0_2, completion, slot1 as List<*>, slot2 as List<*>, slot3 as List<*>, 9)
            // slot2 passes through uncast here and is cast to Map only when v2_2.m is called.
            10 -> return j0_2(slot0 as v2_2, slot1 as k2_2, slot2, slot3 as j0.u0_2, completion, 10)
            11 -> return j0_2(slot1 as b3_2, slot2 as String, slot3 as x.v0_2, completion, 11)
            12 -> {
                // The receiver stored in slot0 is later cast to xc.n0_2 and read for its ordinal,
                // which chooses what body 12 does.
                val lambda = j0_2(slot1 as xc.g_2, slot2 as xc.d0_2, slot3, completion)
                lambda.slot0 = value
                return lambda
            }
            13 -> return j0_2(slot0 as xc.r0_2, slot1 as xc.g_2, slot2 as xc.d0_2, slot3, completion)
            14 -> {
                val lambda = j0_2(slot1 as Function1<Any?, Any?>, slot2 as AtomicReference<Any?>, slot3 as Function2<Any?, Any?, Any?>, completion)
                lambda.slot0 = value
                return lambda
            }
            else -> {
                // Any caseId without its own branch is rebuilt through the two-value constructor,
                // which always sets caseId 15.
                val lambda = j0_2(slot2 as w.t_2, slot3 as Function2<Any?, Any?, Any?>, completion)
                lambda.slot1 = value
                return lambda
            }
        }
    }

    /**
     * The first argument becomes the receiver handed to create, and the second must be the
     * caller's Continuation. For bodies 3 and 5 the value returned by invokeSuspend is discarded
     * and COROUTINE_SUSPENDED is returned instead. Neither of those bodies reaches a normal Unit
     * return: body 3 ends in a throw, and body 5 leaves its frame loop only through a null return.
     * Every other body returns what invokeSuspend returns.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        when (caseId) {
            3, 5 -> {
                (create(receiver, continuation as Continuation<Any?>?) as j0_2).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            else -> return (create(receiver, continuation as Continuation<Any?>?) as j0_2).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on caseId to one body's state machine. In every branch, result is passed to
     * ub.a_2.f on entry before it is used, label is set before the call that may suspend, and a
     * COROUTINE_SUSPENDED return means this same instance is later resumed with that call's
     * outcome. A label a branch does not know throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit
        val suspended: Any? = COROUTINE_SUSPENDED
        when (caseId) {
            // Body 0 waits on lock.c (label 1), then runs block wrapped in i0_2 through uc.c0_2.i
            // (label 2). Once the wrapped block has started, lock.e(null) is called both after
            // normal completion and before rethrowing any failure from the block or from resuming
            // it.
            0 -> {
                val state = label
                var lock: dd.c_2
                // The labelled do-while(false) gives one exit point: break@finished jumps to the
                // shared lock.e(null) and Unit return after the block completes.
                finished@ do {
                    val block: c2.u0_2
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                lock = slot0 as dd.c_2
                                try {
                                    ub.a_2.f(result)
                                    break@finished
                                } catch (error: Throwable) {
                                    lock.e(null)
                                    throw error
                                }
                            }
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        block = slot2 as c2.u0_2
                        lock = slot0 as dd.c_2
                        ub.a_2.f(result)
                    } else {
                        ub.a_2.f(result)
                        lock = slot1 as dd.c_2
                        block = slot3 as c2.u0_2
                        // lock and block are written to slots before suspending because locals are
                        // lost once invokeSuspend returns COROUTINE_SUSPENDED.
                        slot0 = lock
                        slot2 = block
                        label = 1
                        if (lock.c(this) === suspended) {
                            return suspended
                        }
                    }
                    try {
                        val scopedBlock = i0_2(block, null, 0)
                        slot0 = lock
                        // slot2 is cleared so this instance no longer holds the block once the
                        // wrapper owns it; only lock survives to label 2, where it is still needed
                        // for e(null).
                        slot2 = null
                        label = 2
                        if (uc.c0_2.i(scopedBlock, this) === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        lock.e(null)
                        throw error
                    }
                } while (false)
                lock.e(null)
                return unit
            }
            // Body 1 builds an l0_2 body from the lifecycle, the minimum state, the scope and the
            // block, and runs it through uc.c0_2.G with the dispatcher read from zc.m_2.a.f. There
            // is a single suspension point, and Unit is returned after it, whatever the inner body
            // produced.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ub.a_2.f(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ub.a_2.f(result)
                    // The scope is the receiver that create stored in slot0, so this body needs to
                    // be invoked with a uc.a0_2.
                    val scope = slot0 as uc.a0_2
                    val dispatcher: vc.d_2 = zc.m_2.a.f
                    val body = l0_2(slot1 as Lifecycle, slot3 as Lifecycle.State, scope, slot2 as c2.u0_2, null, 0)
                    label = 1
                    if (uc.c0_2.G(dispatcher, body, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Body 2 turns the session bounds into a u4.i_2 from the Rect's left, top, right and
            // bottom edges, and awaits d4.d_2.a for that area. It then passes the converted result
            // to the Consumer in slot3. The consumer is called at most once, after the only
            // suspension point; if d4.d_2.a throws, it is never called.
            2 -> {
                val state = label
                val areaResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ub.a_2.f(result)
                    areaResult = result
                } else {
                    ub.a_2.f(result)
                    val capture = slot0 as d4.d_2
                    val session = slot1 as ScrollCaptureSession
                    val bounds = slot2 as Rect
                    val area = u4.i_2(bounds.left, bounds.top, bounds.right, bounds.bottom)
                    label = 1
                    areaResult = d4.d_2.a(capture, session, area, this)
                    if (areaResult === suspended) {
                        return suspended
                    }
                }
                val capturedArea = areaResult as u4.i_2
                (slot3 as Consumer<Any?>).accept(f3.v0_2.B(capturedArea))
                return unit
            }
            // Body 3 runs a c2.y_2 body built from the receiver and its three captured values
            // through uc.c0_2.i. After that call returns, either directly or on resume, the body
            // throws androidx.fragment.app.g0_2, so it never completes with a value.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ub.a_2.f(result)
                } else {
                    ub.a_2.f(result)
                    val receiver = slot0 as y3.q0_2
                    val body = c2.y_2(receiver, slot1 as Function1<Any?, Any?>, slot2 as e2.c_2, slot3 as e2.o_2, null, 4)
                    label = 1
                    if (uc.c0_2.i(body, this) === suspended) {
                        return suspended
                    }
                }
                throw androidx.fragment.app.g0_2()
            }
            // Body 4 moves animatable toward the value in slot0 with the spec read from the state
            // in slot2, then calls the optional listener from slot3 with animatable.d(). Both
            // states are read only at their point of use, so the listener called is whichever one
            // the state holds after the animation ends.
            4 -> {
                val animatable = slot1 as o1.d_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ub.a_2.f(result)
                } else {
                    ub.a_2.f(result)
                    // No animation when slot0 already equals the animatable's target, and the
                    // listener is not called.
                    if (slot0 == animatable.e.getValue()) {
                        return unit
                    }
                    val targetValue = slot0
                    val specState: m2.k2_2 = slot2 as m2.a1_2
                    val spec = specState.getValue() as o1.j_2
                    label = 1
                    // Only the suspension is checked: the value o1.d_2.c returns is discarded, and
                    // on resume the result is likewise ignored after ub.a_2.f.
                    if (o1.d_2.c(animatable, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                val listenerState: m2.k2_2 = slot3 as m2.a1_2
                val listener = listenerState.getValue() as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(animatable.d())
                }
                return unit
            }
            // Body 5 runs c2.b0_2 frame bodies one after another through m2.d_2.E(context).l. Each
            // frame body receives the same Ref.FloatRef, so a scale it writes is seen by the zero
            // check after that frame. The ref and the scope are stored in slot0 and slot1 before
            // every suspension because both survive across many frames.
            5 -> {
                val state = label
                val durationScale: Ref.FloatRef
                val scope: uc.a0_2
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        durationScale = slot0 as Ref.FloatRef
                        scope = slot1 as uc.a0_2
                        ub.a_2.f(result)
                    } else {
                        durationScale = slot0 as Ref.FloatRef
                        scope = slot1 as uc.a0_2
                        ub.a_2.f(result)
                        // Resuming at label 1 means a frame has just finished, so the zero-scale
                        // check from the loop body is repeated here before the loop is re-entered.
                        if (durationScale.element == 0.0f) {
                            val values = m2.d_2.R(a2.d_2(scope, 27))
                            val condition = o1.f0_2(2, null)
                            slot1 = scope
                            slot0 = durationScale
                            label = 2
                            if (xc.l0_2.m(values, condition, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else {
                    ub.a_2.f(result)
                    scope = slot1 as uc.a0_2
                    // A fresh ref starting at 1.0 is made only on the first entry; every resumed
                    // state reads it back from slot0.
                    durationScale = Ref.FloatRef()
                    durationScale.element = 1.0f
                }
                while (true) {
                    val frameBlock = c2.b0_2(slot2 as m2.a1_2, slot3 as o1.g0_2, durationScale, scope, 3)
                    slot1 = scope
                    slot0 = durationScale
                    label = 1
                    // Before each frame, if the context has an element under p1_2.a, a1.g_2.a() is
                    // called and the loop ends, returning null instead of running frames.
                    if (context[p1_2.a] != null) {
                        a1.g_2.a()
                        break
                    }
                    if (m2.d_2.E(context).l(frameBlock, this) === suspended) {
                        return suspended
                    }
                    // A duration scale of zero suspends until values satisfies condition, then the loop
                    // runs frames again.
                    if (durationScale.element == 0.0f) {
                        val values = m2.d_2.R(a2.d_2(scope, 27))
                        val condition = o1.f0_2(2, null)
                        slot1 = scope
                        slot0 = durationScale
                        label = 2
                        if (xc.l0_2.m(values, condition, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return null
            }
            // Body 6 sets node.j to true, runs a c2.y_2 body through node.b's e with Default
            // priority, then calls tracker.e(). After node.j is set, every path out sets node.j
            // and node.h_2 back to false and calls tracker.b. tracker.b receives the caught
            // CancellationException when there is one, and null on success or on any other
            // failure.
            6 -> {
                val node = slot1 as r1.j_2
                val tracker = node.e
                val state = label
                var cancellation: CancellationException? = null
                // A caught CancellationException breaks out of cancelled@ to the shared cleanup at
                // the end, which rethrows it; any other Throwable runs the same cleanup inline and
                // is rethrown at once.
                cancelled@ do {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            ub.a_2.f(result)
                        } catch (error: CancellationException) {
                            cancellation = error
                            break@cancelled
                        } catch (error: Throwable) {
                            node.j = false
                            tracker.b(cancellation)
                            node.h_2 = false
                            throw error
                        }
                    } else {
                        ub.a_2.f(result)
                        // uc.c0_2.p is applied to the receiver scope's u(), and the value it
                        // returns is handed to the c2.y_2 body as job.
                        val job = uc.c0_2.p((slot0 as uc.a0_2).u())
                        try {
                            node.j = true
                            val mutator: k1_2 = node.b
                            val priority = p1.u0_2.Default
                            val body = c2.y_2(slot2 as z1_2, node, slot3 as r1.e_2, job, null, 7)
                            label = 1
                            if (mutator.e(priority, body, this) === suspended) {
                                return suspended
                            }
                        } catch (error: CancellationException) {
                            cancellation = error
                            break@cancelled
                        } catch (error: Throwable) {
                            node.j = false
                            tracker.b(cancellation)
                            node.h_2 = false
                            throw error
                        }
                    }
                    try {
                        tracker.e()
                    } catch (error: CancellationException) {
                        cancellation = error
                        break@cancelled
                    } catch (error: Throwable) {
                        node.j = false
                        tracker.b(cancellation)
                        node.h_2 = false
                        throw error
                    }
                    node.j = false
                    tracker.b(null)
                    node.h_2 = false
                    return unit
                } while (false)
                node.j = false
                tracker.b(cancellation)
                node.h_2 = false
                // cancellation is non-null here because each break@cancelled comes right after it
                // is assigned.
                throw cancellation!!
            }
            // Body 7 gets a session from pipeline.i.a(), submits requests on it and closes it.
            // Only when t.w_2.I(requests) was true does it go on to wait for all deferreds through
            // uc.c0_2.v (label 2) and then for pipeline.k's a3_2 waiter (label 3). Label 1 is the
            // wait for the session itself.
            7 -> {
                val deferreds = slot1 as ArrayList<*>
                val pipeline = slot0 as t.n0_2
                val requests = slot2 as ArrayList<*>
                val state = label
                // Three nested labelled blocks route the exits: break@submitted skips to the
                // waiter step when resuming at label 2, break@suspending returns
                // COROUTINE_SUSPENDED, and break@cancelled falls through to the code that fails
                // every deferred.
                cancelled@ do {
                    suspending@ do {
                        submitted@ do {
                            var awaitResults: Ref.BooleanRef
                            var session: Any?
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state == 3) {
                                            ub.a_2.f(result)
                                            return unit
                                        }
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    ub.a_2.f(result)
                                    break@submitted
                                }
                                // awaitResults is read back from slot3 because it has to outlive
                                // the wait for the session; it is written there before that wait
                                // and cleared before the next one.
                                awaitResults = slot3 as Ref.BooleanRef
                                try {
                                    ub.a_2.f(result)
                                    session = result
                                } catch (error: CancellationException) {
                                    // A CancellationException while waiting for the session is not
                                    // rethrown; it leads to the path that logs and passes a
                                    // failure to l0 on each deferred.
                                    break@cancelled
                                }
                            } else {
                                ub.a_2.f(result)
                                // Debug logging under the CXCP tag is guarded by m0.q_2.z, so the
                                // message is built only when that check passes.
                                if (m0.q_2.z("CXCP")) {
                                    Log.d(
                                        "CXCP",
                                        "CapturePipeline#submitRequestInternal: Acquiring session for submitting requests"
                                    )
                                }
                                awaitResults = Ref.BooleanRef()
                                try {
                                    val sessionHandle = pipeline.i.a()
                                    slot3 = awaitResults
                                    label = 1
                                    session = sessionHandle.b(this)
                                    if (session === suspended) {
                                        break@suspending
                                    }
                                } catch (error: CancellationException) {
                                    break@cancelled
                                }
                            }
                            // The session must be both AutoCloseable and an a0.c_2. It is closed
                            // through ud.d_2.r, with the error after a failed submit and with null
                            // after a successful one.
                            val closeable = session as AutoCloseable
                            try {
                                val activeSession = closeable as a0.c_2
                                // Whether to wait afterwards is decided from requests before
                                // submission, and when it is true activeSession.i() is called
                                // before k(requests).
                                awaitResults.element = t.w_2.I(requests)
                                if (awaitResults.element) {
                                    activeSession.i()
                                }
                                if (m0.q_2.z("CXCP")) {
                                    Log.d("CXCP", "CapturePipeline#submitRequestInternal: Submitting " + requests)
                                }
                                activeSession.k(requests)
                            } catch (error: Throwable) {
                                // After a failed submission, the closer is given the error and the
                                // error is rethrown. Only a CancellationException escaping here
                                // turns into the cancellation path; any other failure propagates
                                // to the caller, and the deferreds are left untouched.
                                try {
                                    ud.d_2.r(closeable, error)
                                    throw error
                                } catch (closeError: CancellationException) {
                                    break@cancelled
                                }
                            }
                            try {
                                ud.d_2.r(closeable, null)
                            } catch (error: CancellationException) {
                                break@cancelled
                            }
                            // When no wait is needed the body ends here, with the session already
                            // closed and the deferreds untouched.
                            if (!awaitResults.element) {
                                return unit
                            }
                            slot3 = null
                            label = 2
                            if (uc.c0_2.v(deferreds, this) === suspended) {
                                break@suspending
                            }
                        } while (false)
                        // Reached either straight after the deferred wait or on a resume at label
                        // 2; the waiter is read through pipeline.k.getValue() at this point.
                        val waiter = pipeline.k.getValue() as a3_2
                        label = 3
                        if (waiter.a(this) !== suspended) {
                            return unit
                        }
                    } while (false)
                    return suspended
                } while (false)
                // The info log is written only when m0.q_2.B() allows it. Then every deferred, in
                // list order, gets its own new d0.c1_2 failure with the same message through l0.
                if (m0.q_2.B()) {
                    Log.i(
                        "CXCP",
                        "CapturePipeline#submitRequestInternal: CameraGraph.Session could not be acquired, requests may need re-submission"
                    )
                }
                // The loop runs by index up to a size read once before it starts.
                var index = 0
                val size = deferreds.size
                while (index < size) {
                    val item = deferreds[index]
                    index++
                    val deferred = item as uc.q_2
                    val failure = d0.c1_2(3, "Capture request is cancelled because camera is closed", null)
                    (deferred as uc.r_2).l0(failure)
                }
                return unit
            }
            // Body 8 gets a deferred from t.y0_2.m(owner).a with the map, mode and options, and
            // returns the outcome of its s(this) as is. A COROUTINE_SUSPENDED outcome passes
            // straight to the caller, and on resume the incoming result becomes the body's return
            // value.
            8 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ub.a_2.f(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ub.a_2.f(result)
                    val deferred = t.y0_2.m(slot0 as t.y0_2).a(slot1 as Map<*, *>, slot2 as k2_2, slot3 as j0.u0_2)
                    label = 1
                    outcome = deferred.s(this)
                }
                return outcome
            }
            // Body 9 works like body 8, but it calls c with three lists and waits through v
            // instead of s.
            9 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ub.a_2.f(result)
                        outcome = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ub.a_2.f(result)
                    val deferred = t.y0_2.m(slot0 as t.y0_2).c(slot1 as List<*>, slot2 as List<*>, slot3 as List<*>)
                    label = 1
                    outcome = deferred.v(this)
                }
                return outcome
            }
            // Body 10 has two suspension points. v2_2.m produces a uc.f0_2 (label 1), whose s is
            // then waited on (label 2). The body returns Unit, so the value from s is discarded.
            10 -> {
                val state = label
                val created: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ub.a_2.f(result)
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ub.a_2.f(result)
                    created = result
                } else {
                    ub.a_2.f(result)
                    val owner = slot0 as v2_2
                    val mode = slot1 as k2_2
                    val parameters = slot2
                    val options = slot3 as j0.u0_2
                    label = 1
                    created = v2_2.m(owner, mode, parameters as Map<*, *>, options, this)
                    if (created === suspended) {
                        return suspended
                    }
                }
                val deferred = created as uc.f0_2
                label = 2
                if (deferred.s(this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Body 11 opens cameraId through the b3_2 opener and waits on the opened device's u
            // states until the c6.n_2 condition matches. On success it returns x.w_2 built from
            // the j1_2 state's a and the device. It logs an error and returns x.w_2(null, null)
            // when the opener gave no device or the final state is not a j1_2.
            11 -> {
                val cameraId = slot2 as String
                val state = label
                var device: x.i_2?
                var stateResult: Any?
                opened@ do {
                    val openResult: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                // The device is kept in slot0 across the state wait because the
                                // success result needs it.
                                device = slot0 as x.i_2
                                ub.a_2.f(result)
                                stateResult = result
                                break@opened
                            }
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ub.a_2.f(result)
                        openResult = result
                    } else {
                        ub.a_2.f(result)
                        val opener = slot1 as b3_2
                        val config = slot3 as x.v0_2
                        label = 1
                        openResult = opener.b(cameraId, config, m0.s_2(18), this)
                        if (openResult === suspended) {
                            return suspended
                        }
                    }
                    device = (openResult as f2_2).a
                    if (device == null) {
                        Log.e("CXCP", "Failed to open " + w.o_2.b(cameraId) + "!")
                        return x.w_2(null, null)
                    }
                    val deviceStates = device.u
                    val condition = c6.n_2(2, null, 5)
                    slot0 = device
                    label = 2
                    stateResult = xc.l0_2.m(deviceStates, condition, this)
                    if (stateResult === suspended) {
                        return suspended
                    }
                } while (false)
                val deviceState = stateResult as x.g1_2
                return if (deviceState is j1_2) {
                    Log.i("CXCP", w.o_2.b(cameraId) + " opened successfully.")
                    x.w_2(deviceState.a, device)
                } else {
                    Log.e("CXCP", "Failed to open " + w.o_2.b(cameraId) + "!")
                    x.w_2(null, null)
                }
            }
            // Body 13 creates body 12 with a null completion and hands it to xc.v_2. Whenever it
            // is invoked, create makes a fresh copy that holds the receiver in slot0, and that
            // receiver is read here as the command.
            12 -> {
                val target = slot2 as yc.b_2
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ub.a_2.f(result)
                        return unit
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ub.a_2.f(result)
                    // Ordinal 0 collects upstream, 1 does nothing, 2 resets the target; any other
                    // ordinal throws NoWhenBranchMatchedException.
                    val ordinal = (slot0 as xc.n0_2).ordinal
                    if (ordinal == 0) {
                        val upstream = slot1 as xc.g_2
                        label = 1
                        if (upstream.collect(target as xc.h, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        val initialValue = slot3
                        // The comparison with xc.l0_2.a is by identity, so only that exact object
                        // selects b() over c(initialValue).
                        if (initialValue === xc.l0_2.a) {
                            (target as xc.d0_2).b()
                            return unit
                        }
                        (target as xc.d0_2).c(initialValue)
                        return unit
                    }
                    throw NoWhenBranchMatchedException()
                }
            }
            // Body 13 picks a strategy from sharingMode. If it is identical to xc.o0_2.a, upstream
            // is collected into target at once (label 1). For xc.o0_2.b, the body first waits on
            // target.h() until the n1_2 condition matches (label 2), then collects (label 3). For
            // any other mode, target.h() is turned through xc.q0_2 into a command flow, which
            // drives body-12 collectors (label 4).
            13 -> {
                val upstream = slot1 as xc.g_2
                val target = slot2 as yc.b_2
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ub.a_2.f(result)
                        return unit
                    }
                    if (state != 2) {
                        // Labels 3 and 4 both end the body on resume, since nothing follows either
                        // final collect.
                        if (state != 3 && state != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ub.a_2.f(result)
                        return unit
                    }
                    ub.a_2.f(result)
                } else {
                    ub.a_2.f(result)
                    val sharingMode = slot0 as xc.r0_2
                    if (sharingMode === xc.o0_2.a) {
                        label = 1
                        if (upstream.collect(target as xc.h, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (sharingMode !== xc.o0_2.b) {
                        val subscriptions = target.h()
                        val commands = xc.q0_2(sharingMode, null)
                        val emptyContext = EmptyCoroutineContext
                        val overflow = wc.a_2.SUSPEND
                        // yc.k_2 gets the empty context, -2 and SUSPEND overflow here, and the
                        // same arguments are passed again when the outer flow is built.
                        val commandFlow = yc.k_2(commands, subscriptions, emptyContext, -2, overflow)
                        val notStart = c6.n_2(2, null, 6)
                        val filtered = xc.l0_2.j(xc.l0_2.j(xc.n_2(commandFlow, notStart)))
                        // The collector gets a null completion because invoke on it always goes
                        // through create, which attaches the caller's continuation to a new copy.
                        val collector = j0_2(upstream, target as xc.d0_2, slot3, null)
                        // label is set to 4 before the flow chain is assembled, so a resume at 4
                        // comes from the terminal collect into yc.o_2.a and simply returns.
                        label = 4
                        val latest = xc.v_2(collector, null)
                        val collected = xc.l0_2.f(yc.k_2(latest, filtered, emptyContext, -2, overflow), 0)
                            .collect(yc.o_2.a, this)
                        if (collected === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    val subscriptions = target.h()
                    val firstSubscriber = n1_2(2, null, 1)
                    label = 2
                    if (xc.l0_2.m(subscriptions, firstSubscriber, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(target as xc.h, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Body 14 swaps a new y2.t_2 entry into current. The entry is built from the receiver
            // scope's job and factory(scope). If there was a previous entry, the body first waits
            // on that entry's job through uc.c0_2.h (label 1). It then invokes block with the new
            // entry's b (label 2). The block's result is returned, or its failure rethrown, only
            // after the entry has been cleared from current.
            14 -> {
                val current = slot2 as AtomicReference<Any?>
                val state = label
                var entry: y2.t_2
                var failure: Throwable
                failed@ do {
                    var value: Any?
                    finished@ do {
                        if (state != 0) {
                            if (state != 1) {
                                if (state == 2) {
                                    entry = slot0 as y2.t_2
                                    try {
                                        ub.a_2.f(result)
                                        value = result
                                        break@finished
                                    } catch (error: Throwable) {
                                        failure = error
                                        break@failed
                                    }
                                }
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            entry = slot0 as y2.t_2
                            ub.a_2.f(result)
                        } else {
                            ub.a_2.f(result)
                            val scope = slot0 as uc.a0_2
                            entry = y2.t_2(uc.c0_2.p(scope.u()), (slot1 as Function1<Any?, Any?>).invoke(scope))
                            // getAndSet publishes the new entry before any waiting, so a later run
                            // of this body finds this entry as its previous one and waits on its
                            // job.
                            val previous = current.getAndSet(entry) as y2.t_2?
                            if (previous != null) {
                                val previousJob = previous.a
                                slot0 = entry
                                label = 1
                                if (uc.c0_2.h(previousJob, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        try {
                            val block = slot3 as Function2<Any?, Any?, Any?>
                            val argument = entry.b
                            slot0 = entry
                            label = 2
                            value = block.invoke(argument, this)
                            if (value === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            failure = error
                            break@failed
                        }
                    } while (false)
                    // Clear the reference only while it still holds this entry.
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                    return value
                } while (false)
                // The same conditional clear runs on failure, before the exception is rethrown.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                throw failure
            }
            else -> {
                // The fallback body for caseId 15 calls uc.c0_2.k on the receiver scope's u(). It
                // takes the lock a from the w.t_2 holder, obtains it through be.b_2.Q with z.f_2.a
                // (label 1), runs block through uc.c0_2.i (label 2), and calls lock.e(null) after
                // the block on both success and failure.
                val state = label
                if (state != 0) {
                    var lock: dd.c_2
                    var failure: Throwable
                    finished@ do {
                        if (state != 1) {
                            if (state != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            lock = slot1 as dd.c_2
                            try {
                                ub.a_2.f(result)
                                break@finished
                            } catch (error: Throwable) {
                                failure = error
                            }
                        } else {
                            // At label 1 the lock step has completed. slot0 is then cleared so the
                            // block is not kept once it starts, while lock stays in slot1 for the
                            // final e(null).
                            val block = slot0 as Function2<Any?, Any?, Any?>
                            lock = slot1 as dd.c_2
                            ub.a_2.f(result)
                            try {
                                slot1 = lock
                                slot0 = null
                                label = 2
                                if (uc.c0_2.i(block, this) === suspended) {
                                    return suspended
                                }
                                break@finished
                            } catch (error: Throwable) {
                                failure = error
                            }
                        }
                        lock.e(null)
                        throw failure
                    } while (false)
                    lock.e(null)
                    return unit
                }
                ub.a_2.f(result)
                uc.c0_2.k((slot1 as uc.a0_2).u())
                val lock = (slot2 as w.t_2).a
                val block = slot3
                slot1 = lock
                slot0 = block
                label = 1
                // When the lock is taken without suspending, resume through the dispatcher instead.
                if (be.b_2.Q(z.f_2.a, lock, this) !== suspended) {
                    be.b_2.D(this).resumeWith(unit)
                }
                // Returning COROUTINE_SUSPENDED on both paths means label 1 is always reached
                // through a resume, never by falling through within this call.
                return suspended
            }
        }
    }

    /**
     * Body 0 keeps lock in slot1 and block in slot3; invokeSuspend copies them to slot0 and slot2
     * before its first suspension.
     */
    constructor(lock: dd.c_2, block: c2.u0_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 0
        slot1 = lock
        slot3 = block
    }

    /**
     * Body 14 leaves slot0 free for the receiver scope that create supplies.
     */
    constructor(
        factory: Function1<Any?, Any?>,
        current: AtomicReference<Any?>,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 14
        slot1 = factory
        slot2 = current
        slot3 = block
    }

    /**
     * Generic constructor that stores four values in slot order and takes the caseId from id;
     * create uses it for bodies 2, 4 and 10.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        id: Int
    ) : super(2, completion) {
        caseId = id
        slot0 = first
        slot1 = second
        slot2 = third
        slot3 = fourth
    }

    /**
     * Three-value variant that leaves slot0 empty; create uses it for bodies 3, 6 and 11, and
     * later either create or the body fills slot0.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        id: Int
    ) : super(2, completion) {
        caseId = id
        slot1 = first
        slot2 = second
        slot3 = third
    }

    /**
     * Body 5 leaves slot0 and slot1 empty for the duration-scale ref and the scope.
     */
    constructor(playTimeOverride: m2.a1_2, animation: o1.g0_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 5
        slot2 = playTimeOverride
        slot3 = animation
    }

    /**
     * Variant that takes the t.y0_2 owner first and the completion second; create uses it for
     * bodies 8 and 9.
     */
    constructor(
        owner: t.y0_2,
        completion: Continuation<Any?>?,
        first: Any?,
        second: Any?,
        third: Any?,
        id: Int
    ) : super(2, completion) {
        caseId = id
        slot0 = owner
        slot1 = first
        slot2 = second
        slot3 = third
    }

    /**
     * This constructor always selects the fallback body 15 and leaves slot1 free for the receiver
     * scope.
     */
    constructor(holder: w.t_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 15
        slot2 = holder
        slot3 = block
    }

    /**
     * Body 12 leaves slot0 free for the command that create stores from the receiver.
     */
    constructor(
        upstream: xc.g_2,
        target: xc.d0_2,
        initialValue: Any?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 12
        slot1 = upstream
        slot2 = target
        slot3 = initialValue
    }

    /**
     * minState goes to slot3 and block to slot2, the reverse of the parameter order, which create
     * and invokeSuspend both follow.
     */
    constructor(host: Lifecycle, minState: Lifecycle.State, block: c2.u0_2, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 1
        slot1 = host
        slot3 = minState
        slot2 = block
    }

    /**
     * Body 7 takes the completion first; slot3 stays empty until the first suspension.
     */
    constructor(
        completion: Continuation<Any?>?,
        pipeline: t.n0_2,
        deferreds: ArrayList<*>,
        requests: ArrayList<*>
    ) : super(2, completion) {
        caseId = 7
        slot0 = pipeline
        slot1 = deferreds
        slot2 = requests
    }
}
