/*
 * Runs one of four suspendable bodies chosen by caseId, each a state machine that keeps its resume
 * point in label and its locals in result, spill and spillExtra across each suspension. invoke
 * calls create to copy the captured data into a fresh instance whose result holds the first
 * argument, then starts it through invokeSuspend. Bodies 0 and 3 read successive g_2 events by
 * calling d on a b0_2 scope: body 0 calls a() on matching changes, and body 3 stores e3.c_2.g of
 * two change values in an h1_2. Body 1 routes one awaited event to a ud.d_2 helper, and body 2
 * hands the children of an o1_2 to a qc.i_2 one at a time.
 */
package app.ui.draw

import a0.z_2
import ac.i_2
import camera.coroutines.u1_2
import com.google.android.gms.internal.play_billing.w_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import m2.h1_2
import r1.w1_2
import r3.b0_2
import r3.g_2
import r3.h
import r3.n_2
import r3.o_2
import r3.p_2
import uc.a1_2
import uc.o1_2
import uc.r1_2

/** Suspend lambda whose body is chosen by [caseId]; each body is a resumable state machine driven by [label]. */
class StateCollectorLambda : i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 means not yet started, and each suspension stores the step to continue from;
     * a value that a body does not expect makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the argument given to create; bodies read it at label 0 as their scope or sequence and
     * write it back before suspending so it survives the resume, while case 1 clears it before its
     * final calls.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    val caseId: Int

    /**
     * Saved local across suspensions; in case 1 it instead holds the z_2 source from the
     * four-argument constructor, and in case 2 the node list being walked.
     */
    @JvmField
    var spill: Any? = null

    /**
     * Second saved local: case 0 keeps the chosen h pass here, case 2 the current node, case 3 the
     * latest accepted change, and case 1 the w_2 client.
     */
    @JvmField
    var spillExtra: Any? = null

    /**
     * Captured object, cast per body: PointerConsumeConfig for 0, u1_2 for 1, o1_2 for 2 and
     * y1.d_2 otherwise.
     */
    @JvmField
    val target: Any?

    constructor(source: z_2, client: w_2, handler: u1_2, completion: Continuation<Any?>?) : super(2, completion) {
        // Fixes caseId to 1 and stores the source and client in spill and spillExtra, which case 1
        // reads when it calls ud.d_2.i.
        caseId = 1
        spill = source
        spillExtra = client
        target = handler
    }

    /**
     * Leaves spill and spillExtra null, so bodies built this way read them only after filling them
     * before a suspension.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        caseId = kind
        target = captured
    }

    /**
     * Builds a fresh instance with the same captured data and stores value in its result, so each
     * invoke runs from label 0 with its own saved state; any caseId other than 0, 1 or 2 produces
     * caseId 3.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? {
        when (caseId) {
            0 -> {
                val lambda = StateCollectorLambda(target as PointerConsumeConfig, completion, 0)
                lambda.result = value
                return lambda
            }

            1 -> {
                val lambda = StateCollectorLambda(spill as z_2, spillExtra as w_2, target as u1_2, completion)
                lambda.result = value
                return lambda
            }

            2 -> {
                val lambda = StateCollectorLambda(target as o1_2, completion, 2)
                lambda.result = value
                return lambda
            }

            else -> {
                val lambda = StateCollectorLambda(target as y1.d_2, completion, 3)
                lambda.result = value
                return lambda
            }
        }
    }

    /**
     * Every call makes a new instance and starts it with Unit as the first resume value. A
     * caseId other than 0, 1 or 2 behaves like 3.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseId) {
            // p1 is cast to the type the matching body expects in result: r3.b_2 everywhere except
            // case 2, which takes a qc.i_2.
            0 -> (create(p1 as r3.b_2, p2 as Continuation<Any?>?) as StateCollectorLambda).invokeSuspend(Unit)
            1 -> (create(p1 as r3.b_2, p2 as Continuation<Any?>?) as StateCollectorLambda).invokeSuspend(Unit)
            2 -> (create(p1 as qc.i_2, p2 as Continuation<Any?>?) as StateCollectorLambda).invokeSuspend(Unit)
            else -> (create(p1 as r3.b_2, p2 as Continuation<Any?>?) as StateCollectorLambda).invokeSuspend(Unit)
        }

    override fun invokeSuspend(data: Any?): Any? {
        when (caseId) {
            0 -> {
                val config = target as PointerConsumeConfig
                // Waits for a first change and continues only when down.i is 3 or 4. It then
                // watches matching changes until they stop, run past a time limit or pass a
                // threshold, and, if shouldConsume agrees, calls a() on that change and on every
                // later matching one.
                val state = label
                val initial = h.Initial
                val suspended = COROUTINE_SUSPENDED
                val down: p_2
                var scope: r3.b_2
                var next: Any?
                if (state == 3) {
                    down = spill as p_2
                    scope = result as r3.b_2
                    ub.a_2.f(data)
                    next = data
                } else {
                    var awaitScope: r3.b_2
                    val pass: h
                    var event: Any?
                    if (state == 2) {
                        pass = spillExtra as h
                        down = spill as p_2
                        awaitScope = result as r3.b_2
                        ub.a_2.f(data)
                        event = data
                    } else {
                        val firstScope: r3.b_2
                        val first: Any?
                        if (state == 1) {
                            firstScope = result as r3.b_2
                            ub.a_2.f(data)
                            first = data
                        } else if (state == 0) {
                            ub.a_2.f(data)
                            firstScope = result as r3.b_2
                            result = firstScope
                            label = 1
                            // Label is set to 1 before the call, so a suspended call later resumes
                            // through the state 1 branch with its value in data.
                            first = w1_2.b(firstScope, true, initial, this)
                            if (first === suspended) {
                                return suspended
                            }
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        down = first as p_2
                        val type = down.i
                        val position = down.c
                        // Any other value of down.i ends the body without waiting for more events.
                        if (type != 3 && type != 4) {
                            return Unit
                        }
                        // Whether the press lies inside the node's bounds
                        val inBounds: Boolean
                        // Both coordinates must be non-negative and below limits packed in
                        // bounded.e.i: the high 32 bits bound e3.c_2.d and the low 32 bits bound
                        // e3.c_2.e. Example: with 200 in the high half and 100 in the low half, a
                        // position of (50, 120) fails because 120 is not below 100.
                        if (e3.c_2.d(position) >= 0.0f) {
                            val x = e3.c_2.d(position)
                            val bounded = firstScope as b0_2
                            inBounds = x < (bounded.e.i shr 32).toInt().toFloat() &&
                                e3.c_2.e(position) >= 0.0f &&
                                e3.c_2.e(position) < (bounded.e.i and 0xffffffffL).toInt().toFloat()
                        } else {
                            inBounds = false
                        }
                        // A position outside the bounds makes later waits use h.Main unless
                        // config.alwaysInitial is set; in every other case they use h.Initial.
                        pass = if (!config.alwaysInitial && !inBounds) h.Main else initial
                        result = firstScope
                        spill = down
                        spillExtra = pass
                        label = 2
                        val node = firstScope as b0_2
                        awaitScope = node
                        event = node.d(pass, this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                    var match: p_2? = null
                    while (true) {
                        val changes = (event as g_2).a
                        val size = changes.size
                        var i = 0
                        var found: Any? = null
                        while (true) {
                            if (i >= size) {
                                found = null
                                break
                            }
                            found = changes[i]
                            val change = found as p_2
                            // A change qualifies when its b() is false, o_2.a matches its field a
                            // against down.a, and its d flag is set; only the first qualifying
                            // change in each event is examined.
                            if (!change.b() && o_2.a(change.a, down.a) && change.d) {
                                break
                            }
                            i++
                        }
                        match = found as p_2?
                        if (match == null) {
                            break
                        }
                        // Example: down.b 1000 and match.b 1600 give 600; if node.h().b() is 600
                        // or less, the watch ends with no match.
                        val elapsed = match.b - down.b
                        val node = awaitScope as b0_2
                        if (elapsed >= node.h().b()) {
                            match = null
                            break
                        }
                        // A value above node.h().c() keeps the match and leaves the loop;
                        // otherwise the state is saved under label 2 and the next event is
                        // awaited.
                        if (e3.c_2.c(e3.c_2.g(match.c, down.c)) > node.h().c()) {
                            break
                        }
                        result = node
                        spill = down
                        spillExtra = pass
                        label = 2
                        awaitScope = node
                        event = node.d(pass, this)
                        if (event === suspended) {
                            return suspended
                        }
                    }
                    // Without a match, or when shouldConsume returns false, nothing is consumed.
                    if (match == null || !(config.shouldConsume.invoke() as Boolean)) {
                        return Unit
                    }
                    // a() is called on the match before the next wait, and spillExtra is cleared
                    // because the later steps never read pass.
                    match.a()
                    result = awaitScope
                    spill = down
                    spillExtra = null
                    label = 3
                    val node = awaitScope as b0_2
                    next = node.d(initial, this)
                    if (next === suspended) {
                        return suspended
                    }
                    scope = node
                }
                // Consume every further change of the same pointer
                while (true) {
                    val changes = (next as g_2).a
                    val size = changes.size
                    var i = 0
                    var found: Any? = null
                    while (true) {
                        if (i >= size) {
                            found = null
                            break
                        }
                        found = changes[i]
                        val change = found as p_2
                        if (!change.b() && o_2.a(change.a, down.a) && change.d) {
                            break
                        }
                        i++
                    }
                    // The loop ends at the first event with no qualifying change, and that event
                    // is left untouched.
                    val change = found as p_2? ?: break
                    change.a()
                    result = scope
                    spill = down
                    spillExtra = null
                    label = 3
                    val node = scope as b0_2
                    next = node.d(initial, this)
                    if (next === suspended) {
                        return suspended
                    }
                    scope = node
                }
                return Unit
            }

            1 -> {
                // Awaits one event through ud.d_2.e and routes it to ud.d_2.i or ud.d_2.j; a
                // resume at label 2 or 3 only means that final call has finished.
                val state = label
                val suspended = COROUTINE_SUSPENDED
                val scope: r3.b_2
                val awaited: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2 && state != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ub.a_2.f(data)
                        return Unit
                    }
                    scope = result as r3.b_2
                    ub.a_2.f(data)
                    awaited = data
                } else {
                    ub.a_2.f(data)
                    scope = result as r3.b_2
                    result = scope
                    label = 1
                    awaited = ud.d_2.e(scope, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                val event = awaited as g_2
                // ud.d_2.i is reached only when ud.d_2.B(event) holds, event.c shares a bit with
                // 0x21, and no change reports b(); for example a c of 0x20 passes the mask while
                // 0x04 does not.
                if (ud.d_2.B(event) && (event.c and 0x21) != 0) {
                    val changes = event.a
                    val size = changes.size
                    var i = 0
                    while (true) {
                        if (i >= size) {
                            val source = spill as z_2
                            val client = spillExtra as w_2
                            // The scope is not needed after this call, so result is cleared before
                            // suspending.
                            result = null
                            label = 2
                            if (ud.d_2.i(scope, source, client, event, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // A change whose b() is true abandons the ud.d_2.i path; the event then
                        // falls to the check below, which does nothing while ud.d_2.B(event)
                        // holds.
                        if (changes[i].b()) {
                            break
                        }
                        i++
                    }
                }
                // Events for which ud.d_2.B is false go to ud.d_2.j with the handler; an event
                // that passed B but failed the mask or the scan reaches neither call.
                if (!ud.d_2.B(event)) {
                    val handler = target as u1_2
                    result = null
                    label = 3
                    if (ud.d_2.j(scope, handler, event, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            2 -> {
                // Reads the value that o1_2.a.get returns for the job and passes each child value
                // e to sequence.c, suspending after every value.
                val state = label
                val suspended = COROUTINE_SUSPENDED
                val list: r1_2
                val sequence: qc.i_2
                var node: zc.i_2
                if (state != 0) {
                    // Label 1 follows the single value taken from a uc.p_2 state, so nothing is
                    // left to pass on.
                    if (state == 1) {
                        ub.a_2.f(data)
                        return Unit
                    }
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 2 resumes the walk at the node after the one last passed on, using the
                    // list and sequence saved before suspending.
                    val current: zc.i_2 = spillExtra as uc.p_2
                    list = spill as r1_2
                    sequence = result as qc.i_2
                    ub.a_2.f(data)
                    node = current.g()
                } else {
                    ub.a_2.f(data)
                    sequence = result as qc.i_2
                    val job = target as o1_2
                    val jobState = o1_2.a.get(job)
                    // A state that is itself a uc.p_2 passes on only its own e and finishes on
                    // resume.
                    if (jobState is uc.p_2) {
                        val child = jobState.e
                        label = 1
                        sequence.c(child, this)
                        return suspended
                    }
                    // A state other than uc.p_2 or a1_2, or an a1_2 whose c() is null, passes on
                    // nothing.
                    if (jobState !is a1_2) {
                        return Unit
                    }
                    list = jobState.c() ?: return Unit
                    node = zc.i_2.a.get(list) as zc.i_2
                }
                // Yield every child handle found in the node list
                while (node != list) {
                    if (node is uc.p_2) {
                        val child = node.e
                        result = sequence
                        spill = list
                        spillExtra = node
                        label = 2
                        // The body returns COROUTINE_SUSPENDED right after sequence.c without
                        // checking its result, and continues only when resumed at label 2.
                        sequence.c(child, this)
                        return suspended
                    }
                    node = node.g()
                }
                return Unit
            }

            else -> {
                // Resets the a state of y1.d_2 to e3.c_2(0L) once the first change arrives, then
                // stores e3.c_2.g between a later accepted change and that first change.
                val offsetState: h1_2 = (target as y1.d_2).a
                val state = label
                val initial = h.Initial
                val suspended = COROUTINE_SUSPENDED
                val down: p_2
                var latest: p_2?
                var pointerScope: r3.b_2
                var next: Any?
                if (state == 2) {
                    latest = spillExtra as p_2?
                    down = spill as p_2
                    pointerScope = result as r3.b_2
                    ub.a_2.f(data)
                    next = data
                } else {
                    val firstScope: r3.b_2
                    val first: Any?
                    if (state == 1) {
                        firstScope = result as r3.b_2
                        ub.a_2.f(data)
                        first = data
                    } else if (state == 0) {
                        ub.a_2.f(data)
                        firstScope = result as r3.b_2
                        result = firstScope
                        label = 1
                        // Unlike case 0, this passes false as the second argument to w1_2.b.
                        first = w1_2.b(firstScope, false, initial, this)
                        if (first === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    down = first as p_2
                    // The reset happens before any further wait, so the state holds e3.c_2(0L) for
                    // as long as later events are awaited.
                    offsetState.setValue(e3.c_2(0L))
                    latest = null
                    result = firstScope
                    spill = down
                    spillExtra = latest
                    label = 2
                    val awaiting = firstScope as b0_2
                    pointerScope = awaiting
                    next = awaiting.d(initial, this)
                    if (next === suspended) {
                        return suspended
                    }
                }
                // Wait for an event in which every change passes n_2.b
                while (true) {
                    val event = next as g_2
                    val changes = event.a
                    val size = changes.size
                    var i = 0
                    while (true) {
                        // Only when every change passes n_2.b is the first change of the event
                        // taken; a single failing change discards the whole event and the body
                        // waits again.
                        if (i >= size) {
                            latest = event.a[0]
                            break
                        }
                        if (!n_2.b(changes[i])) {
                            break
                        }
                        i++
                    }
                    if (latest != null) {
                        break
                    }
                    result = pointerScope
                    spill = down
                    spillExtra = latest
                    label = 2
                    val awaiting = pointerScope as b0_2
                    pointerScope = awaiting
                    next = awaiting.d(initial, this)
                    if (next === suspended) {
                        return suspended
                    }
                }
                // down comes from spill, saved across every wait, so the result compares the
                // accepted event with the first change rather than with the previous event.
                val delta = e3.c_2.g(latest!!.c, down.c)
                offsetState.setValue(e3.c_2(delta))
                return Unit
            }
        }
    }
}
