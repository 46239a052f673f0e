/*
 * Tests the branches of i0_2, whose last constructor argument picks which body its invoke runs.
 * Each case builds an i0_2 with that number and the objects its branch works on. It then drives
 * the body through ac.callRaw, or through gesture when the body waits on pointer input. Pointer
 * input comes from a r3.b0_2 scope fed with packed positions, where null means the pointer was
 * lifted. Each case checks the returned value and the state left in the objects it passed in.
 * Cases that need a real View or composer use Robolectric's application context.
 */
package androidx.lifecycle

import android.util.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class i0_2Test {
    /**
     * Calls body's invoke(arg, continuation) through ac.callRaw so it runs as a suspending call.
     * arg defaults to null for branches that take no receiver.
     */
    private suspend fun run(body: i0_2, arg: Any? = null): Any? = ac.callRaw { body.invoke(arg, it) }

    /** Feeds one pointer's positions to a node's pointer scope, null for a lift. */
    private fun r3.b0_2.feed(vararg positions: Long?) = apply { positions.forEach { f(r3.g_2(listOf(r3.p_2(1, 0, it ?: 0, it != null, 1)))) } }

    /**
     * Builds a pointer scope over a fresh r3.b0_2.Node(0) that has already been fed the given
     * positions. With no positions it gives a scope that has seen no input.
     */
    private fun pointer(vararg positions: Long?) = r3.b0_2(r3.b0_2.Node(0)).feed(*positions)

    /** Runs a gesture until it waits for more input, then cancels it. */
    private fun gesture(body: i0_2, arg: Any?) = runBlocking { launch(start = CoroutineStart.UNDISPATCHED) { run(body, arg) }.cancel() }

    /**
     * Packs x's raw float bits into the high 32 bits and y's into the low 32 bits. For example,
     * at(0f, 0f) is 0L. The mask keeps y's sign bit from spreading into the x half.
     */
    private fun at(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /**
     * A suspend block that returns its Int argument plus one. create makes a fresh instance bound
     * to the given completion, as the branch under test needs.
     */
    private class Inc(c: Continuation<Any?>?) : ac.SuspendBlock(c) {
        override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = Inc(completion)
        override suspend fun run(arg: Any?): Any? = (arg as Int) + 1
    }

    /**
     * Case 0 passes the scope to the block as its first argument. The block's "x" result is
     * dropped and Unit comes back.
     */
    @Test fun case0_runsSuppliedBlockOnScope() = runBlocking {
        var seen: Any? = null
        val block: Function2<Any?, Any?, Any?> = { s, _ -> seen = s; "x" }
        val scope = uc.a0_2.of(this)
        assertEquals(Unit, run(i0_2(block, null, 0), scope))
        assertSame(scope, seen)
    }

    /**
     * Case 1: a press at 7 followed by a lift counts as one tap, and the target receives position
     * 7 exactly once.
     */
    @Test fun case1_tapOnScopeReachesTarget() {
        val taps = mutableListOf<Long>()
        val target = object : g2.i0_2 { override fun a(position: Long) { taps += position } }
        gesture(i0_2(null, target, null, 1), pointer(7L, null))
        assertEquals(listOf(7L), taps)
    }

    /**
     * Case 2 invokes every list item with the same argument, so two copies of the item record api
     * twice.
     */
    @Test fun case2_runsEachListItemWithArgument() = runBlocking {
        val seen = mutableListOf<Any?>()
        val item: Function2<Any?, Any?, Any?> = { a, _ -> seen += a; Unit }
        val api = c6.g0_2(c6.d_2(0, 0))
        assertEquals(Unit, run(i0_2(listOf(item, item), null, 2), api))
        assertEquals(listOf<Any?>(api, api), seen)
    }

    /**
     * Case 3 feeds the value 41 held by c6.d_2 through Inc and returns 42. A plain Function2 is
     * rejected with ClassCastException while the object is being built, before any invoke.
     */
    @Test fun case3_transformsStateValue() = runBlocking {
        assertEquals(42, run(i0_2(Inc(null), c6.d_2(41, 0), null)))
        val plain: Function2<Any?, Any?, Any?> = { v, _ -> v }
        assertTrue(runCatching { i0_2(plain, c6.d_2(1, 0), null) }.exceptionOrNull() is ClassCastException)
    }

    /**
     * Case 4 hands the message to the store. The message's reply completes with 1 + 1 = 2, and
     * store.a.a is asserted to still read 1.
     */
    @Test fun case4_handsMessageToStore() = runBlocking {
        val store = c6.g0_2(c6.d_2(1, 0))
        val reply = uc.r_2()
        val plus: Function2<Any?, Any?, Any?> = { v, _ -> (v as Int) + 1 }
        assertEquals(Unit, run(i0_2(store, null, 4), c6.r0_2(plus, reply)))
        assertEquals(2, reply.M())
        assertEquals(1, store.a.a)
    }

    /**
     * Case 5: with two queued messages and a count of 2, both are consumed. The store's b reaches
     * 2 and the count falls to 0. An actor with a null handler and a zero count fails a check
     * instead.
     */
    @Test fun case5_consumesUntilCountReachesZero() = runBlocking {
        val store = c6.g0_2(c6.d_2(0, 0))
        val plus: Function2<Any?, Any?, Any?> = { v, _ -> (v as Int) + 1 }
        val channel = wc.h().apply { f(c6.r0_2(plus, uc.r_2())); f(c6.r0_2(plus, uc.r_2())) }
        val count = a0.z_2(2)
        val actor = a1.l0_2(uc.a0_2.of(this), i0_2(store, null, 4), channel, count)
        assertEquals(Unit, run(i0_2(actor, null, 5)))
        assertEquals(2, (store.a as c6.d_2).b)
        assertEquals(0, count.b.get())
        val none = a1.l0_2(uc.a0_2.of(this), null, channel, a0.z_2(0))
        assertEquals("Check failed.", runCatching { run(i0_2(none, null, 5)) }.exceptionOrNull()?.message)
    }

    /**
     * Case 6 forwards every pointer position in order, including null for the lift.
     */
    @Test fun case6_pointerPositionsReachTarget() = runBlocking {
        val seen = mutableListOf<Long?>()
        val target = object : d2.c_2 { override fun a(position: Long?) { seen += position } }
        assertEquals(Unit, run(i0_2(target, null, 6), pointer(1L, 2L, null)))
        assertEquals(listOf(1L, 2L, null), seen)
    }

    /**
     * Case 7: the scroller starts at 120. The call scrolls it back to 0, and only then runs the
     * callback, which already sees the flag as false.
     */
    @Test fun case7_scrollsBackThenRunsCallback() = runBlocking {
        val owner = d4.d_2(d4.d_2.Scroller().apply { b = 120f }, d4.d_2.Flag().apply { a.value = true })
        var flagSeen: Boolean? = null
        assertEquals(Unit, run(i0_2(owner, Runnable { flagSeen = owner.c.a.value }, null, 7)))
        assertEquals(0f, owner.e.b)
        assertEquals(false, flagSeen)
    }

    /**
     * Case 8 is given an e2.c_2 with no flow and a target on a real View. It is expected to simply
     * finish with Unit.
     */
    @Test fun case8_noFlowFinishesAfterFrame() = runBlocking {
        val target = e2.n_2(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        assertEquals(Unit, run(i0_2(e2.c_2(null), target, null, 8)))
    }

    /**
     * Case 9: over 1200 ms the alpha toggles at 0, 500 and 1000 ms, so it starts 1, 0, 1. After
     * cancellation the final value written is 0.
     */
    @Test fun case9_blinksEvery500msAndEndsAtZero() = runBlocking {
        val values = java.util.Collections.synchronizedList(mutableListOf<Float>())
        val host = e2.h(object : e2.h.Alpha() { override fun i(value: Float) { values += value } })
        val job = launch { run(i0_2(null, host, null, 9)) }
        delay(1200)
        job.cancel()
        job.join()
        assertEquals(listOf(1f, 0f, 1f), values.take(3))
        assertEquals(0f, values.last())
    }

    /**
     * Case 10 runs the j0_2 session and never returns on its own. The raw result is
     * COROUTINE_SUSPENDED, and fn has already received "v" from the flow.
     */
    @Test fun case10_runsSessionThatNeverReturns() = runBlocking {
        val seen = CompletableDeferred<Any?>()
        val fn = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = seen.complete(p1) }
        val values = object : xc.g_2 {
            override fun collect(collector: xc.h, cont: Continuation<Any?>?) = ac.callSuspend(cont) { ac.callRaw { collector.emit("v", it) } }
        }
        val owner = e2.o_2(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        var result: Any? = null
        val job = launch { ac.callRaw { i0_2(owner, j0_2(fn, e2.c_2(values), owner, null, 3), null, 10).invoke(null, it).also { r -> result = r } } }
        assertEquals("v", seen.await())
        assertSame(COROUTINE_SUSPENDED, result)
        job.cancel()
    }

    /**
     * Case 11 invokes the function with the event scope as its only argument.
     */
    @Test fun case11_runsFunctionInEventScope() = runBlocking {
        var seen: Any? = null
        val fn = object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? { seen = p1; return Unit } }
        val scope = pointer()
        assertEquals(Unit, run(i0_2(fn, null, 11), scope))
        assertSame(scope, seen)
    }

    /**
     * Case 12 renders a selection handle, takes the pointer input element of the first node, and
     * drags it from (0, 0) to (5, 2).
     */
    @Test fun case12_selectionHandleDragMovesHandle() = runBlocking {
        val manager = MultiStepSuspendLambda(MultiStepSuspendLambda.TextValue("abc", 0L))
        val composer = runtime.ComposerState()
        app.util.PluginUtils.renderSelectionHandle(true, textdir.HandleDirection.Ltr, manager, composer, 0)
        val element = ((composer.nodes[0] as uinode.UiNode).modifier as List<*>)[0] as input.PointerInputElement
        val scope = element.start(r3.b0_2.Node(0), this).feed(at(0f, 0f), at(5f, 2f))
        // Yields so the gesture coroutine can process the fed positions before the check.
        yield()
        assertEquals(true, manager.draggingHandle)
        scope.feed(null)
        yield()
        // Cancels anything still running in this scope before the final checks, since runBlocking
        // would otherwise wait for it. After the lift the drag is over, and the start handle sits
        // at the last position.
        coroutineContext.cancelChildren()
        assertEquals(null, manager.draggingHandle)
        assertEquals(at(5f, 2f), manager.startHandlePosition)
    }

    /**
     * Case 13 waits 50 ms before emitting so the collecting coroutine is subscribed first. It
     * waits another 50 ms so the press can arrive before cancelling.
     */
    @Test fun case13_collectsPressesIntoHolder() = runBlocking {
        val holder = h2.p_2(t1.m_2())
        val job = launch { run(i0_2(holder, null, 13), uc.a0_2.of(this)) }
        delay(50)
        val press = t1.h()
        (holder.a as t1.m_2).b(press)
        delay(50)
        job.cancel()
        assertEquals(listOf<Any?>(press), holder.b)
    }

    /**
     * Case 14 animates the value from 50 to 0 using the spec o1.j_2(48).
     */
    @Test fun case14_animatesToZero() = runBlocking {
        val owner = bb.a_2(o1.d_2(50f))
        assertEquals(Unit, run(i0_2(owner, o1.j_2(48), null, 14)))
        assertEquals(0f, owner.c.d())
    }

    /**
     * Case 15 uses the same 50 ms waits as case 13, with the press collected into a w2.q_2 target
     * instead.
     */
    @Test fun case15_collectsInteractionsIntoTarget() = runBlocking {
        val source = t1.m_2()
        val target = w2.q_2()
        val job = launch { run(i0_2(source, target, null, 15)) }
        delay(50)
        val press = t1.h()
        source.b(press)
        delay(50)
        job.cancel()
        assertEquals(listOf<Any?>(press), target.b)
    }

    /**
     * Case 16 shows a Short message. The waiter is resumed with Dismissed, and shown.b.a() reads
     * false afterwards. A null message just returns Unit.
     */
    @Test fun case16_dismissesAfterShortDuration() = runBlocking {
        val got = CompletableDeferred<Any?>()
        val waiter = Continuation<Any?>(EmptyCoroutineContext) { got.complete(it.getOrNull()) }
        val shown = i2.q2_2(i2.q2_2.Visuals("hi", i2.MessageDuration.Short), i2.q2_2.Result(waiter))
        assertEquals(Unit, run(i0_2(shown, null, null, 16)))
        assertEquals(i2.b3_2.Dismissed, got.await())
        assertFalse(shown.b.a())
        assertEquals(Unit, run(i0_2(null, null, null, 16)))
    }

    /**
     * Case 17 collects the flow to its end, so the target holds both emitted values in order.
     */
    @Test fun case17_collectsFlowUntilDone() = runBlocking {
        val flow = object : xc.g_2 {
            override fun collect(collector: xc.h, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
                for (v in listOf(1, 2)) ac.callRaw { collector.emit(v, it) }
                Unit
            }
        }
        val target = u5.a_2()
        assertEquals(Unit, run(i0_2(flow, target, null, 17)))
        assertEquals(listOf<Any?>(1, 2), target.c)
    }

    /**
     * Case 18 returns whatever the owner's function answers. With q_2(1) that is "R" + 1 = "R1".
     */
    @Test fun case18_passesComponentAnswerThrough() = runBlocking {
        val owner = l4.j_2 { q, _ -> "R" + q.a }
        assertEquals("R1", run(i0_2(owner, l4.q_2(1), null, 18)))
    }

    /**
     * Start interactions select case 19 and other interactions select case 20. async with
     * UNDISPATCHED subscribes to source.a.a before run emits, so first() receives the very item
     * emitted.
     */
    @Test fun case19and20_emitInteractionIntoSource() = runBlocking {
        val source = t1.m_2()
        val start = t1.h()
        for (item in listOf(start, t1.i_2(start))) {
            val next = async(start = CoroutineStart.UNDISPATCHED) { source.a.a.first() }
            assertEquals(Unit, run(i0_2(source, item, null, if (item is t1.h) 19 else 20)))
            assertSame(item, next.await())
        }
    }

    /**
     * Case 21 reaches the handler through p1.d_2 and case 22 takes it directly. Both pass the
     * scope to it.
     */
    @Test fun case21and22_runNodeHandlerOnScope() = runBlocking {
        val seen = mutableListOf<Any?>()
        val handler = input.PointerInputElement(null) { s, _ -> seen += s; Unit }
        val scope = pointer()
        assertEquals(Unit, run(i0_2(p1.d_2(handler), null, 21), scope))
        assertEquals(Unit, run(i0_2(handler, null, 22), scope))
        assertEquals(listOf<Any?>(scope, scope), seen)
    }

    /**
     * Case 23: a tap resets the holder to q1.h.a. Rendering that state afterwards emits no node
     * and registers an ImageStateRestart update block.
     */
    @Test fun case23_tapResetsImageState() {
        val holder = imagestate.ImageStateHolder(q1.ValueCell("loaded"))
        gesture(i0_2(holder, null, 23), pointer(1L, null))
        assertSame(q1.h.a, holder.a.value)
        val composer = runtime.ComposerState()
        app.util.PluginUtils.renderState(holder, { 0 }, null, camera.coroutines.DisplaySpec(0, 0), composer, 0)
        assertTrue(composer.nodes.isEmpty() && composer.restartScopes[0].updateBlock is camera.coroutines.ImageStateRestart)
    }

    /**
     * Case 24: once every deferred capture completes, torchState becomes 1. A deferred that failed
     * rethrows its exception with the message "lost".
     */
    @Test fun case24_reenablesTorchAfterCaptures() = runBlocking {
        val owner = camera.session.StreamSessionController(
            pipeline.CameraConfig("0"), provision.InstanceProvider { null }, pipeline.ScopeHolder(this), pipeline.SessionState())
        // Two deferreds completed with 0 and 1.
        val done = List(2) { uc.r_2().apply { Y(it) } }
        assertEquals(Unit, run(i0_2(done, owner, null, 24)))
        assertEquals(1, owner.sessionState.torchState.value)
        val failed = listOf(uc.r_2().apply { l0(IllegalStateException("lost")) })
        assertEquals("lost", runCatching { run(i0_2(failed, owner, null, 24)) }.exceptionOrNull()?.message)
    }

    @Test fun case25_runsBlockAsUserInput() = runBlocking {
        val target = p1.w0_2.Priority()
        var mode: Any? = null
        val block = object : c2.u0_2 { override fun invoke(p1: Any?, p2: Any?): Any? { mode = target.a; return Unit } }
        assertEquals(Unit, run(i0_2(r1.l_2(target, "scope"), block, null, 25)))
        assertEquals(p1.u0_2.UserInput, mode)
        assertEquals(null, target.a)
    }

    /**
     * Case 26 drags from (0, 0) to (3, 4) and lifts. The node's channel gets a kind-0 event, a
     * kind-1 event at (3, 4), and then a r1.t_2.
     */
    @Test fun case26_dragSendsStartDeltaStop() {
        val node = r1.i0_2()
        gesture(i0_2(node, null, 26), pointer(at(0f, 0f), at(3f, 4f), null))
        // Drains the channel. takeIf turns a wc.n_2 result into null, which ends the sequence.
        val events = generateSequence { node.g!!.d().takeIf { it !is wc.n_2 } }.toList()
        assertEquals(listOf(0, 1, null), events.map { (it as? r1.DragEvent)?.kind })
        assertTrue(events[2] is r1.t_2)
        assertEquals(at(3f, 4f), (events[1] as r1.DragEvent).a)
    }

    /**
     * Case 27 passes a key whose deferred is done to the pipeline. A key whose deferred failed
     * makes the call fail and leaves the pipeline with its one earlier key.
     */
    @Test fun case27_handsReadyKeyToPipeline() = runBlocking {
        val key = t.t1_2("k").apply { c.Y(Unit) }
        val pipeline = t.n0_2(a0.c_2())
        assertEquals(Unit, run(i0_2(key, pipeline, null, 27)))
        assertEquals(listOf<Any?>(key), pipeline.f.a)
        val failed = t.t1_2("x").apply { c.l0(IllegalStateException("closed")) }
        assertTrue(runCatching { run(i0_2(failed, pipeline, null, 27)) }.isFailure)
        assertEquals(1, pipeline.f.a.size)
    }

    /**
     * Case 28 passes the list as the third constructor argument. The session records it, and the
     * same list is returned.
     */
    @Test fun case28_awaitsSubmittedAnswer() = runBlocking {
        val session = a0.c_2()
        assertEquals(listOf(1, 2), run(i0_2(t.y0_2(t.SessionComponent(session)), null, listOf(1, 2))))
        assertEquals(listOf(1, 2), session.a)
    }

    /**
     * Case 29 answers true for status 1 and false for status 2. A missing query fails
     * requireNotNull, and a holder whose d flag is set fails check.
     */
    @Test fun case29_supportedOnlyForStatusOne() = runBlocking {
        val stream = t.h.Stream(listOf(t.h.Output(Size(640, 480), 256, 1L)))
        val query = t.h(t.h.Config(listOf(stream), emptyMap<Any, Any>()))
        fun holder(status: Int?) = p4.m_2(w.y_2(b0.a_2(status?.let { s -> b0.a_2.Query { _, _ -> w.f0_2(s) } })))
        assertEquals(true, run(i0_2(holder(1), query, null, 29)))
        assertEquals(false, run(i0_2(holder(2), query, null, 29)))
        assertEquals("Required value was null.", runCatching { run(i0_2(holder(null), query, null, 29)) }.exceptionOrNull()?.message)
        val closed = holder(1).apply { (c as w.y_2).d = true }
        assertEquals("Check failed.", runCatching { run(i0_2(closed, query, null, 29)) }.exceptionOrNull()?.message)
    }
}
