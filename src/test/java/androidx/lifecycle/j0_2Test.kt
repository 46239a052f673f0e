/*
 * Tests the branches of j0_2, each selected by its constructor's arguments, invoked through
 * ac.callRaw with an argument or a scope from s(). The cases cover locks released on every exit, a
 * lifecycle-bound body, scroll capture, flow sessions, animations, camera pipeline requests,
 * camera opening and shared-flow commands. Host is a hand-made Lifecycle that lets a test send
 * events one at a time. Blocking runBlocking calls inside assertThrows check failures raised from
 * suspending code.
 */
package androidx.lifecycle

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.ScrollCaptureSession
import android.view.Surface
import android.view.View
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xc.toG

@RunWith(RobolectricTestRunner::class)
class j0_2Test {
    /**
     * Calls l's invoke(arg, continuation) through ac.callRaw, so its result or exception reaches
     * the test.
     */
    private suspend fun call(l: j0_2, arg: Any?) = ac.callRaw { l.invoke(arg, it) }
    /**
     * Wraps this coroutine scope in the uc.a0_2 scope type that branches taking a scope expect.
     */
    private fun CoroutineScope.s() = uc.a0_2.of(this)
    /**
     * Adapts a plain lambda to c2.u0_2, ignoring both of its parameters.
     */
    private fun block(f: () -> Any?) = object : c2.u0_2 { override fun invoke(p1: Any?, p2: Any?) = f() }

    /** The host's lifecycle: an observer gets the events up to the current state, then each sent one. */
    private class Host : Lifecycle() {
        /**
         * Observers in the order they were added. send notifies them in this order.
         */
        val observers = ArrayList<LifecycleEventObserver>()
        override var currentState = State.RESUMED
        private val owner = object : LifecycleOwner { override val lifecycle get() = this@Host }
        override fun addObserver(observer: LifecycleObserver) {
            observers += observer as LifecycleEventObserver
            // Every new observer gets these three events whatever currentState holds.
            for (e in listOf(Event.ON_CREATE, Event.ON_START, Event.ON_RESUME)) observer.onStateChanged(owner, e)
        }
        override fun removeObserver(observer: LifecycleObserver) { observers -= observer as LifecycleEventObserver }
        /**
         * Updates currentState before notifying, and iterates a copy so an observer may remove
         * itself during dispatch.
         */
        fun send(e: Event) { currentState = e.targetState; observers.toList().forEach { it.onStateChanged(owner, e) } }
    }

    /**
     * Case 0: the mutex is held while the block runs, and it is released both after a normal
     * return and after the block throws.
     */
    @Test fun case0_runsBlockUnderMutexInChildScope() = runBlocking {
        val lock = dd.c_2(); var held = false
        assertEquals(Unit, call(j0_2(lock, block { held = lock.a.isLocked; Unit }, null), 0))
        assertTrue(held); assertFalse(lock.a.isLocked)
        assertThrows(IllegalStateException::class.java) { runBlocking { call(j0_2(lock, block { error("x") }, null), 0) } }
        assertFalse(lock.a.isLocked)
    }

    /**
     * Case 1: at RESUMED the body runs once. After ON_STOP and ON_DESTROY the call returns
     * normally, so the job completes without being cancelled.
     */
    @Test fun case1_runsLifecycleBodyOnMain() = runBlocking {
        val host = Host(); var runs = 0
        val job = launch { assertEquals(Unit, call(j0_2(host, Lifecycle.State.STARTED, block { runs++; Unit }, null), s())) }
        yield(); assertEquals(1, runs)
        host.send(Lifecycle.Event.ON_STOP); host.send(Lifecycle.Event.ON_DESTROY); job.join()
        assertTrue(job.isCompleted && !job.isCancelled)
    }

    /**
     * Case 2 reports the captured area (0, 20, 100, 70) through the consumer and moves the
     * scroller's b to its top, 20.
     */
    @Test fun case2_reportsCapturedAreaAsRect() = runBlocking {
        val capture = d4.d_2(d4.d_2.Scroller(), d4.d_2.Flag()); val got = ArrayList<Any?>()
        val session = ScrollCaptureSession(Surface(SurfaceTexture(0)), Rect(0, 0, 100, 100), android.graphics.Point())
        call(j0_2(capture, session, Rect(0, 20, 100, 70), java.util.function.Consumer<Any?> { got += it }, null, 2), 0)
        assertEquals(listOf(Rect(0, 20, 100, 70)), got); assertEquals(20f, capture.e.b)
    }

    /**
     * Case 3 hands 1 and 2 from the flow to fn, then keeps running until it is cancelled.
     */
    @Test fun case3_scopedSessionHandsValuesOnUntilCancelled() = runBlocking {
        val got = ArrayList<Any?>(); val fn = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = got.add(p1) }
        val view = View(RuntimeEnvironment.getApplication())
        val job = launch { call(j0_2(fn, e2.c_2(flowOf(1, 2).toG()), e2.o_2(view), null, 3), y3.q0_2(view)) }
        delay(50); assertEquals(listOf(1, 2), got); assertTrue(job.isActive); job.cancel()
    }

    /**
     * Case 4 animates from 0 to 1 and sends the listener the final value 1. A second call with the
     * value already at 1 sends it nothing.
     */
    @Test fun case4_animatesThenNotifiesListener() = runBlocking {
        val a = o1.d_2(0f); val got = ArrayList<Any?>()
        val l = m2.a1_2(object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = got.add(p1) })
        call(j0_2(1f, a, m2.a1_2(o1.j_2(32)), l, null, 4), 0)
        assertEquals(1f, a.d()); assertEquals(1f, got.last())
        got.clear(); call(j0_2(1f, a, m2.a1_2(o1.j_2(32)), l, null, 4), 0); assertTrue(got.isEmpty())
    }

    /**
     * Case 5 runs under an o1.e_2.Scale(2f) context. While the frame loop runs for 120 ms,
     * target.a grows.
     */
    @Test fun case5_frameLoopAdvancesAnimation() = runBlocking(o1.e_2.Scale(2f)) {
        val target = o1.g0_2()
        val job = launch { call(j0_2(m2.a1_2(null), target, null), s()) }
        delay(120); job.cancel(); assertTrue(target.a > 0)
        // A continuation whose context holds p1_2 makes invokeSuspend return null at once and bump
        // the a1.g_2.b counter by one.
        val stopped = j0_2(m2.a1_2(null), target, null).create(s(), Continuation<Any?>(y3.p1_2()) {}) as j0_2
        val before = a1.g_2.b.get(); assertNull(stopped.invokeSuspend(Unit)); assertEquals(before + 1, a1.g_2.b.get())
    }

    /**
     * Case 6 ends with node.j false and node.e updated on both a normal exit and a cancelled one.
     * On cancellation, e.c keeps the CancellationException and e.d reaches 2.
     */
    @Test fun case6_dragSessionResetsFlagsOnEveryExit() = runBlocking {
        val node = r1.j_2(); val logic = r1.z1_2()
        assertEquals(Unit, call(j0_2(node, logic, r1.e_2(5f), null, 6), s()))
        assertEquals(5f, logic.e); assertFalse(node.j); assertEquals(1, node.e.a); assertNull(node.e.c)
        val cancelled = uc.a0_2.of(CoroutineScope(Job().apply { cancel() }))
        assertThrows(CancellationException::class.java) { runBlocking { call(j0_2(node, logic, r1.e_2(1f), null, 6), cancelled) } }
        assertTrue(node.e.c is CancellationException); assertEquals(2, node.e.d); assertFalse(node.j)
    }

    /**
     * Case 7 submits the requests once the deferred session is ready and sets the session's b and
     * c flags. A pending deferred is failed with a d0.c1_2 whose a is 3.
     */
    @Test fun case7_submitsRequestsOnAcquiredSession() = runBlocking {
        val session = a0.c_2(); val d = uc.r_2().apply { Y(1) }; val pipeline = t.n0_2(session)
        val requests = arrayListOf(t.w_2(android.hardware.camera2.CameraDevice.TEMPLATE_STILL_CAPTURE))
        assertEquals(Unit, call(j0_2(null, pipeline, arrayListOf(d), requests), 0))
        assertEquals(requests, session.a); assertTrue(session.b && session.c)
        val pending = uc.r_2(); call(j0_2(null, pipeline, arrayListOf(pending), requests), 0)
        assertEquals(3, assertThrows(d0.c1_2::class.java) { pending.M() }.a)
    }

    /**
     * Case 8 applies the parameters through the owner's component and returns them. Once the
     * session is closed the call fails, and nothing more is recorded.
     */
    @Test fun case8_appliesParametersThroughOwnerComponent() = runBlocking {
        val session = a0.c_2(); val owner = t.y0_2(t.SessionComponent(session)); val params = mapOf("a" to 1)
        assertEquals(params, call(j0_2(owner, null, params, t.k2_2.DEFAULT, j0.u0_2(), 8), 0))
        session.close()
        assertThrows(IllegalStateException::class.java) { runBlocking { call(j0_2(owner, null, params, t.k2_2.DEFAULT, j0.u0_2(), 8), 0) } }
        assertEquals(listOf(params), session.a)
    }

    /**
     * Case 9 issues the capture sequence through the owner's component and returns the requests,
     * which the session records in order.
     */
    @Test fun case9_issuesCaptureSequenceThroughOwnerComponent() = runBlocking {
        val session = a0.c_2(); val requests = listOf(t.w_2(1), t.w_2(2))
        val owner = t.y0_2(t.SessionComponent(session))
        assertEquals(requests, call(j0_2(owner, null, requests, listOf(0, 0), listOf(1, 1), 9), 0))
        assertEquals(requests, session.a)
    }

    /**
     * Case 10 records an empty parameter map. With null parameters it throws NullPointerException
     * before anything reaches the session.
     */
    @Test fun case10_createsParameterRequestAndAwaitsIt() = runBlocking {
        val session = a0.c_2(); val owner = t.v2_2(t.y0_2(t.SessionComponent(session)))
        assertEquals(Unit, call(j0_2(owner, t.k2_2.OVERRIDE, emptyMap<Any, Any>(), j0.u0_2(), null, 10), 0))
        assertEquals(listOf(emptyMap<Any, Any>()), session.a)
        assertThrows(NullPointerException::class.java) { runBlocking { call(j0_2(owner, t.k2_2.OVERRIDE, null, j0.u0_2(), null, 10), 0) } }
        assertEquals(1, session.a.size)
    }

    /**
     * Case 11 returns a result that pairs the device with the opened camera. The camera is null
     * for an id the opener does not know.
     */
    @Test fun case11_opensCameraAndWaitsForOpenedState() = runBlocking {
        val opener = x.b3_2(); val cam = x.i_2("0"); opener.a["0"] = cam; cam.c(x.j1_2("dev"))
        val r = call(j0_2(opener, "0", x.v0_2(), null, 11), 0) as x.w_2
        assertEquals("dev", r.a); assertSame(cam, r.b)
        assertNull((call(j0_2(opener, "9", x.v0_2(), null, 11), 0) as x.w_2).b)
    }

    /**
     * Case 12: START collects the upstream, leaving replay cache [2]. STOP_AND_RESET_REPLAY_CACHE
     * resets it to the initial value 5, or empties it when the initial value is xc.l0_2.a.
     */
    @Test fun case12_actsOnOneSharingCommand() = runBlocking {
        val target = xc.d0_2()
        call(j0_2(flowOf(1, 2).toG(), target, 5, null), xc.n0_2.START); assertEquals(listOf(2), target.a.replayCache)
        call(j0_2(flowOf(1).toG(), target, 5, null), xc.n0_2.STOP_AND_RESET_REPLAY_CACHE); assertEquals(listOf(5), target.a.replayCache)
        call(j0_2(flowOf(1).toG(), target, xc.l0_2.a, null), xc.n0_2.STOP_AND_RESET_REPLAY_CACHE); assertTrue(target.a.replayCache.isEmpty())
    }

    /**
     * Case 13: in eager mode the upstream is collected at once. The other two modes wait for a
     * subscriber, so the cache stays empty until first() subscribes and receives 7.
     */
    @Test fun case13_drivesUpstreamIntoTargetByMode() = runBlocking {
        val eager = xc.d0_2()
        call(j0_2(xc.o0_2.a, flowOf(1, 2).toG(), eager, xc.l0_2.a, null), 0); assertEquals(listOf(2), eager.a.replayCache)
        for (mode in listOf(xc.o0_2.b, xc.r0_2.WhileSubscribed(0))) {
            val target = xc.d0_2()
            val job = launch { call(j0_2(mode, flowOf(7).toG(), target, xc.l0_2.a, null), 0) }
            delay(20); assertTrue(target.a.replayCache.isEmpty())
            assertEquals(7, target.a.first()); job.cancel()
        }
    }

    /**
     * Case 14: starting a second session cancels the first one and clears the shared reference.
     * The second session returns the factory's "v".
     */
    @Test fun case14_sessionCancelsPreviousOne() = runBlocking {
        val current = AtomicReference<Any?>(); val factory = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = "v" }
        val first = launch { call(j0_2(factory, current, { _: Any?, c: Any? -> ac.callSuspend(c as Continuation<Any?>?) { awaitCancellation() } }, null), s()) }
        yield()
        assertEquals("v", call(j0_2(factory, current, { a: Any?, _: Any? -> a }, null), s()))
        assertTrue(first.isCancelled); assertNull(current.get())
    }

    /**
     * Case 15: the holder's mutex is held inside the block and released afterwards, even when the
     * scope is already cancelled and the call throws.
     */
    @Test fun case15_runsBlockUnderHolderLock() = runBlocking {
        val holder = w.t_2(); var held = false
        assertEquals(Unit, call(j0_2(holder, { _: Any?, _: Any? -> held = holder.a.a.isLocked; Unit }, null), s()))
        assertTrue(held); assertFalse(holder.a.a.isLocked)
        val cancelled = uc.a0_2.of(CoroutineScope(Job().apply { cancel() }))
        assertThrows(CancellationException::class.java) { runBlocking { call(j0_2(holder, { _: Any?, _: Any? -> Unit }, null), cancelled) } }
        assertFalse(holder.a.a.isLocked)
    }
}
