/*
 * Runs one of many unrelated coroutine bodies from a single class. caseId is fixed at construction
 * and selects the body that invokeSuspend executes; first and second hold the two values that body
 * reads. invoke(p1, p2) treats p2 as the continuation and calls create, which builds a fresh
 * instance with label 0, copying second and, for some bodies, taking p1 as first. It then starts
 * that copy with invokeSuspend(Unit). Within each body, label 0 runs up to the first suspending
 * call, and a later resume re-enters with the saved label and the resumed value as result; only
 * fields survive between those entries.
 */
package androidx.lifecycle

import android.os.Build
import android.util.Log
import camera.coroutines.g2_2
import camera.coroutines.n1_2
import camera.coroutines.u1_2
import i2.b3_2
import i2.m2_2
import i2.q2_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import r1.w1_2
import t.d2_2
import t.t1_2
import w.m1_2
import y3.y1_2

/** Several suspend lambdas sharing one class; [caseId] picks the body that runs. */
class i0_2 : ac.j_2, Function2<Any?, Any?, Any?> {
    // Position in the current body's state machine.
    var label: Int = 0
    /**
     * Set once by a constructor and never changed, so an instance always runs the same body;
     * create passes it on to the copy, turning any value outside 0..28 into 29.
     */
    val caseId: Int
    /**
     * Mutable because create assigns it after construction for bodies that take the incoming
     * value, and body 5 uses it to hold the consumer across a suspension.
     */
    var first: Any?
    val second: Any?

    constructor(block: Function2<Any?, Any?, Any?>, state: c6.d_2, continuation: Continuation<Any?>?) : super(2, continuation) {
        // Fixed to body 3, whose first branch reads the lambda from first and the field b from
        // second.
        caseId = 3
        // The lambda is stored as ac.j_2 so body 3 can cast it back to Function2<Any?, Any?, Any?>
        // when it invokes it.
        first = block as ac.j_2
        // Body 3 reads b from this state only when it starts, so the value is taken at that
        // moment.
        second = state
    }

    /**
     * General constructor used by most bodies; a caseId from 0 to 28 selects that body, and any
     * other value reaches the final else branch of invokeSuspend.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.first = first
        this.second = second
    }

    /**
     * first starts as null; create fills it afterwards for bodies that take the incoming value,
     * while body 5 keeps it null until it needs the field.
     */
    constructor(second: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.first = null
        this.second = second
    }

    /**
     * Fixed to body 28, which passes first to t.y0_2.m and second to the h call on its result.
     */
    constructor(first: t.y0_2, continuation: Continuation<Any?>?, second: List<*>) : super(2, continuation) {
        caseId = 28
        this.first = first
        this.second = second
    }

    /**
     * Bodies 0, 1, 2, 4, 6, 11, 12, 13, 21, 22, 23 and 26 take the incoming value as their first
     * argument. The others copy the current first, except 5, which drops it. An unlisted caseId is
     * copied as 29.
     */
    override fun create(value: Any?, continuation: Continuation<Any?>?): Continuation<Any?>? {
        // Every branch returns a new instance whose label is 0, so each invoke runs its body from
        // the start on its own copy and leaves this instance's label untouched.
        when (caseId) {
            0 -> {
                val instance = i0_2(second, continuation, 0)
                instance.first = value
                return instance
            }
            // Same effect as the branches that assign first after construction: value becomes
            // first and second is carried over.
            1 -> return i0_2(value, second, continuation, 1)
            2 -> {
                val instance = i0_2(second, continuation, 2)
                instance.first = value
                return instance
            }
            // The casts repeat the typed constructor's checks, so a first that is not a Function2
            // or a second that is not a c6.d_2 fails here with ClassCastException.
            3 -> return i0_2(first as Function2<Any?, Any?, Any?>, second as c6.d_2, continuation)
            4 -> {
                val instance = i0_2(second, continuation, 4)
                instance.first = value
                return instance
            }
            // The incoming value is dropped because body 5 reads its consumer and channel from the
            // object in second, and uses first only as scratch.
            5 -> return i0_2(second, continuation, 5)
            6 -> {
                val instance = i0_2(second, continuation, 6)
                instance.first = value
                return instance
            }
            // Bodies 7 to 10, 14 to 20, 24, 25 and 27 keep both captured values and ignore the
            // incoming one.
            7 -> return i0_2(first, second, continuation, 7)
            8 -> return i0_2(first, second, continuation, 8)
            9 -> return i0_2(first, second, continuation, 9)
            10 -> return i0_2(first, second, continuation, 10)
            11 -> {
                val instance = i0_2(second, continuation, 11)
                instance.first = value
                return instance
            }
            12 -> {
                val instance = i0_2(second, continuation, 12)
                instance.first = value
                return instance
            }
            13 -> {
                val instance = i0_2(second, continuation, 13)
                instance.first = value
                return instance
            }
            14 -> return i0_2(first, second, continuation, 14)
            15 -> return i0_2(first, second, continuation, 15)
            16 -> return i0_2(first, second, continuation, 16)
            17 -> return i0_2(first, second, continuation, 17)
            18 -> return i0_2(first, second, continuation, 18)
            19 -> return i0_2(first, second, continuation, 19)
            20 -> return i0_2(first, second, continuation, 20)
            21 -> {
                val instance = i0_2(second, continuation, 21)
                instance.first = value
                return instance
            }
            22 -> {
                val instance = i0_2(second, continuation, 22)
                instance.first = value
                return instance
            }
            23 -> {
                val instance = i0_2(second, continuation, 23)
                instance.first = value
                return instance
            }
            24 -> return i0_2(first, second, continuation, 24)
            25 -> return i0_2(first, second, continuation, 25)
            26 -> {
                val instance = i0_2(second, continuation, 26)
                instance.first = value
                return instance
            }
            27 -> return i0_2(first, second, continuation, 27)
            // The casts throw if first is not a t.y0_2 or second is not a List.
            28 -> return i0_2(first as t.y0_2, continuation, second as List<*>)
            else -> return i0_2(first, second, continuation, 29)
        }
    }

    /**
     * p2 must be a Continuation or null, otherwise the cast throws; p1 only matters for the bodies
     * that take it as first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // Traced through invokeSuspend, bodies 9 and 10 return only COROUTINE_SUSPENDED or
            // throw, so invoke reports suspended for them whatever the started copy returned.
            9, 10 -> {
                (create(p1, p2 as Continuation<Any?>?) as i0_2).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, p2 as Continuation<Any?>?) as i0_2).invokeSuspend(Unit)
        }
    }

    /**
     * result is Unit on the first entry from invoke and the value of the resumed call afterwards;
     * every branch passes it to ub.a_2.f before using it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        // On label 0 the body reads its inputs from first and second, because no
                        // locals are kept between entries.
                        ub.a_2.f(result)
                        val scope = first as uc.a0_2
                        val block = second as Function2<Any?, Any?, Any?>
                        // label is set before the call so that, if the block suspends, the resume
                        // enters branch 1 instead of running the block again.
                        label = 1

                        // A value returned without suspending is dropped, and the body yields
                        // Unit.
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        // Any label that no branch expects means resume was called without invoke.
                        // The error is raised here.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        // The collector wraps second with tag 1 and is handed to l0_2 as its fifth
                        // argument, with first as its first argument and w1_2.a as its second.
                        val collector = c2.z_2(second as g2.i0_2, 1)
                        label = 1
                        val block = l0_2(scope, w1_2.a, null, null, collector, null)

                        // Whatever uc.c0_2.i returns besides COROUTINE_SUSPENDED is dropped in
                        // favour of Unit, as in the other bodies that end with Unit.
                        val join = uc.c0_2.i(block, this)
                        if (join === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as c6.j_2
                        val list = second as List<*>
                        label = 1
                        // The list comes first and the scope second in this call, the reverse of
                        // their order in the fields.
                        val await = ud.l_2.e(list, scope, this)
                        if (await === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            3 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val block = first as ac.j_2
                        // Only b is taken from the state; second itself is not read again.
                        val value = (second as c6.d_2).b
                        label = 1
                        (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    // Unlike the bodies that end with Unit, body 3 returns the block's value,
                    // whether it arrives directly from the call above or through this resume.
                    1 -> {
                        ub.a_2.f(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            4 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val message = first as c6.r0_2
                        val store = second as c6.g0_2
                        label = 1

                        // Body 4 waits for c6.g0_2.c to complete with the store and message, then
                        // yields Unit.
                        if (c6.g0_2.c(store, message, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            5 -> {
                // Read on every entry, since second holds the only reference to the actor; its
                // field d is cast to a0.z_2 each time the counter is used.
                val actor = second as a1.l0_2
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // The counter must be positive on the first entry; zero or a negative
                        // value fails the check before any message is received.
                        if ((actor.d as a0.z_2).b.get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // On resume at label 1 the consumer comes back from first, because it was
                        // stored there before the receive suspended, and result is the received
                        // message.
                        val consumer = first as i0_2
                        ub.a_2.f(result)
                        // Cleared as soon as it is read, so first holds the consumer only while a
                        // receive is pending.
                        first = null
                        label = 2
                        if (consumer.invoke(result, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // After the consumer finishes without suspending, the counter drops by
                        // one; reaching zero ends the body, otherwise control falls into the loop
                        // for the next message.
                        if ((actor.d as a0.z_2).b.decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        ub.a_2.f(result)
                        // A resume at label 2 means the consumer has finished, so only the
                        // decrement and the zero check remain before the next round.
                        if ((actor.d as a0.z_2).b.decrementAndGet() == 0) return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // One message is handled per round, and the loop ends when decrementAndGet reaches
                // zero; a counter of 3 at entry, with no other change, handles three messages and
                // then returns Unit.
                do {
                    // Called at the top of every round with actor.a's u(), before the next message
                    // is awaited.
                    uc.c0_2.k((actor.a as uc.a0_2).u())

                    val consumer = actor.b as i0_2
                    val channel = actor.c as wc.h
                    // The consumer is parked in first and label set to 1 before the receive, so a
                    // resume can finish the round from branch 1.
                    first = consumer
                    label = 1

                    val message = channel.e(this)
                    if (message === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                    first = null
                    label = 2
                    // label 2 means a resume after the consumer suspends only has to decrement and
                    // loop.
                    if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                } while ((actor.d as a0.z_2).b.decrementAndGet() != 0)

                Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        // second is wrapped in d2.a_2 with null and 0, and the resulting block
                        // runs through ud.d_2.p against the scope.
                        val block = d2.a_2(second as d2.c_2, null, 0)
                        label = 1

                        val join = ud.d_2.p(scope, block, this)
                        if (join === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            7 -> {
                val capture = first as d4.d_2
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // scroller.b is called with the negation of its own field b; a field of
                        // 120f gives an argument of -120f.
                        val scroller = capture.e
                        label = 1
                        if (scroller.b(0f - scroller.b, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ub.a_2.f(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Runs only after that call has completed, directly or through a resume at label
                // 1, and before the Runnable in second, so the flag is already false when the
                // Runnable runs.
                capture.c.a.value = false
                (second as Runnable).run()
                Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // value is read from e2.a_2.b on the first entry and wrapped together with
                        // 0 in m2.v0_2 for the call.
                        val value = e2.a_2.b
                        label = 1
                        // The first step must finish before the flow is read below, so the flow
                        // is fetched only after that call completes.
                        if (m2.d_2.E(context).l(m2.v0_2(0, value), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ub.a_2.f(result)
                    2 -> {
                        ub.a_2.f(result)
                        // A resume at label 2 follows the collection started below, so body 8 ends
                        // normally only when the flow is null.
                        throw androidx.fragment.app.g0_2()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                // If i() returns null nothing is collected, and the body yields Unit.
                val flow = (first as e2.c_2).i()
                if (flow != null) {
                    val target = second as e2.n_2
                    // The collector wraps second with tag 1, the same class that bodies 15 and 17
                    // use with tags 2 and 3.
                    val collector = c6.x_2(target, 1)
                    label = 2
                    // The return value of k is not checked; the body reports suspended and
                    // continues only through a resume at label 2.
                    xc.k0_2.k(flow as xc.k0_2, collector, this)
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }

            9 -> {
                // The blinking target comes from second and its b receives every value written.
                val progressMarkRun = second as e2.h
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // A null job skips the wait and starts blinking at once. Otherwise
                        // blinking starts only after that job is cancelled and has finished.
                        val defer = first as uc.d1_2?
                        if (defer != null) {
                            label = 1
                            if (uc.c0_2.h(defer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ub.a_2.f(result)
                    // A resume at label 2 follows the wait after writing 1, so this branch writes
                    // 0 and waits with label 3, the second half of a loop round.
                    2 -> try {
                        ub.a_2.f(result)
                        progressMarkRun.b.i(0f)
                        label = 3
                        if (uc.c0_2.j(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        progressMarkRun.b.i(0f)
                        throw e
                    }
                    3 -> try {
                        // A resume at label 3 follows the wait after writing 0 and falls into the
                        // loop, which writes 1 next.
                        ub.a_2.f(result)
                    } catch (e: Throwable) {
                        progressMarkRun.b.i(0f)
                        throw e
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Blinks between 1 and 0 every 500 ms until cancelled; resets to 0 on failure.
                try {
                    do {
                        progressMarkRun.b.i(1f)
                        label = 2
                        if (uc.c0_2.j(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        progressMarkRun.b.i(0f)
                        label = 3
                    } while (uc.c0_2.j(500L, this) !== COROUTINE_SUSPENDED)
                    // The loop ends only when a wait suspends, so the body reports suspended here;
                    // it never finishes with a value.
                    COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    progressMarkRun.b.i(0f)
                    throw e
                }
            }

            10 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val receiver = first as e2.o_2
                        val argument = second as j0_2
                        label = 1
                        // The result of y1_2.a is not checked; the body reports suspended, and a
                        // resume at label 1 throws androidx.fragment.app.g0_2, so body 10 never
                        // yields a value.
                        y1_2.a(receiver, argument, this)
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ub.a_2.f(result)
                        throw androidx.fragment.app.g0_2()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            11 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        // second must be a Function1; it is wrapped in g2.t_2 with null and 0, and
                        // bodies 22 and 23 use the same class with 1 and 2.
                        val block = g2.t_2(second as Function1<Any?, Any?>, null, 0)
                        label = 1

                        // first is read as r3.s_2 but must also be an r3.c0_2 for o0 to be called,
                        // otherwise the cast throws.
                        val join = (scope as r3.c0_2).o0(block, this)
                        if (join === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            12 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        val state = second as u1_2
                        label = 1
                        // n1_2 receives the scope, the state, null and 0, and the block runs
                        // through uc.c0_2.i.
                        val join = uc.c0_2.i(n1_2(scope, state, null, 0), this)

                        if (join === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            13 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as uc.a0_2
                        val indication = second as h2.p_2
                        // The interactions come from indication.a, which must be a t1.m_2, and are
                        // collected with a g2.z_2 built from the indication, tag 2 and the scope.
                        val interactions = (indication.a as t1.m_2).a
                        val pressCollector = g2.z_2(
                            indication,
                            2,
                            scope
                        )
                        label = 1

                        // The return value of k is not checked; the body reports suspended and
                        // finishes only through a resume at label 1.
                        xc.k0_2.k(
                            interactions,
                            pressCollector,
                            this
                        )
                        COROUTINE_SUSPENDED
                    }

                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            14 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val owner = first as bb.a_2
                        val animatable = owner.c
                        val spec = second as o1.j_2
                        label = 1
                        // o1.d_2.c receives owner.c, the target 0f, spec, null and this; the 12 is
                        // passed as given.
                        val outcome =
                            o1.d_2.c(animatable, 0f, spec, null, this, 12)
                        if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            15 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // first must be a t1.m_2; its a is the flow collected here, as in body 13.
                        val interactions = (first as t1.m_2).a

                        val screenStateFlowCollector = c6.x_2(
                            (second as w2.q_2),
                            2
                        )
                        label = 1

                        xc.k0_2.k(
                            interactions,
                            screenStateFlowCollector,
                            this
                        )
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            16 -> {
                // Read on every entry because the resume path needs the message again to reach its
                // continuation.
                val message = first as m2_2?
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // A null message ends the body at once, with no wait and no resume of
                        // anything.
                        if (message == null) return Unit
                        val visuals = (message as q2_2).a
                        val durationType = visuals.b
                        val accessibility = second as y3.e_2?
                        val timeout = when (d0.v_2.b(durationType)) {
                            0 -> 4000L
                            1 -> 10000L
                            2 -> Long.MAX_VALUE
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        val timeMillis = if (accessibility !== null) {
                            // The adjustment applies only with a non-null second, on API level 29
                            // or higher, and when the timeout fits in an Int; an index of 2 gives
                            // Long.MAX_VALUE, which fails the size test and is used unchanged.
                            if (timeout < Int.MAX_VALUE && Build.VERSION.SDK_INT >= 29) {
                                y3.z0_2.a.a(
                                    (accessibility as y3.f_2).a,
                                    timeout.toInt(),
                                    3
                                ).let {
                                    // An Int.MAX_VALUE answer is widened to Long.MAX_VALUE instead
                                    // of about 2.1 billion ms; for example, index 1 with a null
                                    // second waits exactly 10000 ms.
                                    if (it == Int.MAX_VALUE) Long.MAX_VALUE else it.toLong()
                                }
                            } else {
                                timeout
                            }
                        } else {
                            timeout
                        }

                        label = 1
                        if (uc.c0_2.j(timeMillis, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ub.a_2.f(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The message's b is used only after the wait completes, whether the wait returned
                // directly or resumed at label 1.
                val continuation = (message as q2_2).b
                // resumeWith is called only when a() returns true, so a false result leaves the
                // continuation untouched.
                if (continuation.a()) {
                    continuation.resumeWith(b3_2.Dismissed)
                }
                Unit
            }

            17 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val flow = first as xc.g_2
                        // The collector wraps second, which must be a u5.a_2, with tag 3; body 17
                        // yields Unit once collect completes.
                        val collector = c6.x_2(
                            (second as u5.a_2),
                            3
                        )

                        label = 1
                        if (flow.collect(
                                collector, this
                            ) === COROUTINE_SUSPENDED
                        ) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            18 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val component = (first as l4.j_2)
                        val handler = component.e
                        val request = (second as l4.q_2)

                        label = 1
                        // The handler's result is returned as is, so body 18 yields whatever
                        // handler.b produces, directly or through branch 1.
                        handler.b(request, this)
                    }

                    1 -> {
                        ub.a_2.f(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            19 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val source = first as t1.l_2
                        val dragInteraction = second as t1.h

                        label = 1
                        // first must be a t1.m_2 so that its a can take the interaction from
                        // second; body 20 does the same with a t1.i_2 instead of a t1.h.
                        if (source.let { (it as t1.m_2).a(dragInteraction, this) } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }

                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            20 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val source = first as t1.l_2
                        val dragInteraction = second as t1.i_2

                        label = 1
                        if (source.let { (it as t1.m_2).a(dragInteraction, this) } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }

                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            21 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        val node = second as p1.d_2

                        label = 1
                        // Body 21 waits for node.s0 to complete with the scope, then yields Unit.
                        if (node.s0(scope, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            22 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        // second must be a p1.f_2; it is wrapped in g2.t_2 with tag 1 and run
                        // through ud.d_2.p, as in bodies 6 and 23.
                        val block = g2.t_2(second as p1.f_2, null, 1)

                        label = 1
                        if (ud.d_2.p(scope, block, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            23 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        // The handler wraps second with tag 3 and is itself wrapped in g2.t_2 with
                        // tag 2 before ud.d_2.p runs it.
                        val handler = p1.o_2(second as q1.k_2, 3)

                        label = 1
                        val invoke = ud.d_2.p(
                            scope,
                            g2.t_2(handler, null, 2),
                            this
                        )
                        if (invoke === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }

                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            24 -> {
                // Read on every entry because both torch calls below need it after any resume.
                val torch = (second as r.d_2).c
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val results = first as List<*>
                        label = 1

                        // All entries in the list must complete through uc.c0_2.v before the torch
                        // is touched.
                        if (uc.c0_2.v(results, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Resumes at labels 1, 2 and 3 all fall through, and the label checks below
                    // skip the steps already done.
                    1, 2, 3 -> ub.a_2.f(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The label checks order the two calls: a resume at label 2 runs only the second
                // call, and a resume at label 3 skips both and goes straight to the final log
                // line.
                if (label == 1) {
                    // Both messages are written only when m0.q_2.z returns true for the CXCP tag.
                    if (m0.q_2.z("CXCP")) {
                        Log.d("CXCP", "Re-enable Torch to correct the Torch state")
                    }
                    // d2_2.d receives the torch with 0 here and with 2 below; the second call
                    // starts only after z on the first has completed.
                    val disable = d2_2.d(torch, 0, 6)
                    label = 2
                    if (disable.z(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (label == 2) {
                    val enable = d2_2.d(torch, 2, 6)
                    label = 3
                    if (enable.z(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (m0.q_2.z("CXCP")) {
                    Log.d("CXCP", "Re-enable Torch to correct the Torch state, done")
                }
                Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // owner.c and owner.b are read once, and with UserInput and second they
                        // build the p1.w0_2 block run by uc.c0_2.i.
                        val owner = first as r1.l_2
                        val scope1 = owner.c
                        val target = owner.b
                        val mode = p1.u0_2.UserInput
                        val input = second as c2.u0_2

                        label = 1
                        if (uc.c0_2.i(
                                p1.w0_2(mode, scope1, input, target, null), this
                            ) === COROUTINE_SUSPENDED
                        ) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            26 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        val scope = first as r3.s_2
                        // One tracker is shared by three of the callbacks, so they all refer to
                        // the same samples.
                        val tracker = s3.b_2()
                        val request = second as r1.i0_2

                        // request is passed first and is also captured by each of the five
                        // callbacks; the two r1.d0_2 callbacks differ only in their tag, 0 and 1.
                        val block = r1.c0_2(
                            request,
                            scope,
                            g2_2(request, 6, tracker),
                            p1.z_2(tracker, 2, request),
                            r1.d0_2(request, 0),
                            r1.d0_2(request, 1),
                            i2.e0_2(tracker, 7, request),
                            null
                        )

                        label = 1

                        // Body 26 yields Unit once uc.c0_2.i finishes with the block.
                        if (uc.c0_2.i(block, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }

                    1 -> {
                        ub.a_2.f(result)
                        Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            27 -> {
                val keyInfo = first as t1_2
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // keyInfo.c must finish its z call before anything is handed on.
                        val ready = keyInfo.c
                        label = 1
                        if (ready.z(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ub.a_2.f(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                (second as t.n0_2).f.d(keyInfo)
                Unit
            }

            28 -> {
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // t.y0_2.m is applied to first, and h to that result with the list from
                        // second; the object returned must have a v that takes a continuation.
                        val pending = t.y0_2.m(first as t.y0_2).h(second as List<*>)

                        label = 1
                        // Its result is returned as is, so body 28 yields whatever v produces,
                        // directly or through branch 1.
                        pending.v(this)
                    }
                    1 -> {
                        ub.a_2.f(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            else -> {
                // Assigned on both entry paths: from the query call on label 0 and from result on
                // a resume at label 1.
                val queryResult: Any?
                when (label) {
                    0 -> {
                        ub.a_2.f(result)
                        // first must be a p4.m_2 whose c is a w.y_2; otherwise the casts throw
                        // before the lock is taken.
                        val provider = (first as p4.m_2).c as w.y_2
                        val config = (second as t.h).a
                        label = 1
                        // The lock on provider.c covers only the flag check and the read of d; the
                        // query itself runs after the lock is released.
                        val supportQuery = synchronized(provider.c) {
                            // A true provider.d fails the check inside the lock, before anything
                            // is read.
                            if (provider.d) throw IllegalStateException("Check failed.")
                            (provider.a.w.get() as b0.a_2).d
                        }
                        if (supportQuery == null) {
                            // A null d also throws, so the query runs only with a value present.
                            throw IllegalStateException("Required value was null.")
                        }
                        queryResult = supportQuery.a(config, this)
                        if (queryResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ub.a_2.f(result)
                        queryResult = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // second is read again because a resume at label 1 has no locals from the label 0
                // entry.
                val query = second as t.h
                val supportResult = queryResult as w.f0_2
                val status = supportResult.a
                if (m0.q_2.z("CXCP")) {
                    // Builds one list of strings per entry in query.a.b, one string per stream
                    // entry in it, only when logging is enabled.
                    val streams = query.a.b.map { streamInfo ->
                        streamInfo.a.map { streamConfig ->
                            "size=${streamConfig.a}, format=${m1_2.b(streamConfig.b)}, dynamicRangeProfile${streamConfig.e}"
                        }
                    }

                    // The status is logged as SUPPORTED for 1, UNSUPPORTED for 2 and UNKNOWN for
                    // any other value.
                    Log.d(
                        "CXCP",
                        "FeatureCombinationQueryImpl#isSupported: result = ${if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN"} for sessionParameters = ${query.a.g} and streams = $streams"
                    )
                }
                // Only status 1 yields true; a status of 2 logs UNSUPPORTED and yields false, and
                // a status of 0 logs UNKNOWN and also yields false.
                supportResult.a == 1
            }
        }
    }

}
