/*
 * Feeds scripted pointer event streams into StateCollectorLambda's branches and checks what each
 * one consumes or stores. The helpers build a 100x100 pointer scope that replays the given events
 * in order, and run each lambda inside a blocking coroutine. Covered are stylus slop consumption,
 * routing presses by button and pointer type, walking a job's children, and recording a drag
 * offset from down to release.
 */
package app.ui.draw

import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r3.g_2
import r3.p_2

@RunWith(RobolectricTestRunner::class)
class StateCollectorLambdaTest {
    private fun at(x: Float, y: Float) = e3.c_2.b(x, y)
    /**
     * The size is packed as width in the high 32 bits and height in the low 32 bits, here 100 by
     * 100; the events are queued in the order they are passed.
     */
    private fun scope(vararg events: g_2) = r3.b0_2(r3.b0_2.Node((100L shl 32) or 100L)).apply { events.forEach { f(it) } }
    private fun ev(vararg c: p_2, buttons: Int = 0) = g_2(c.toList(), buttons)
    private fun run(l: StateCollectorLambda, s: Any?) = runBlocking { ac.callRaw { l.invoke(s, it) } }

    @Test fun case0_consumesStylusPointerPastSlop() {
        // Both moves carry pointer type 3, as the down does, and are 30 and 40 units past the down
        // at x = 10.
        val move = p_2(1, 50, at(40f, 10f), true, 3, true); val later = p_2(1, 60, at(50f, 10f), true, 3, true)
        val s = scope(ev(p_2(1, 0, at(10f, 10f), true, 3)), ev(move), ev(later), ev())
        assertEquals(Unit, run(StateCollectorLambda(PointerConsumeConfig(false) { true }, null, 0), s))
        // Past the slop, the lambda consumes both the crossing move and the later move.
        assertTrue(move.b() && later.b())
        val touch = p_2(1, 50, at(40f, 10f), true, 1, true)
        // The same stream with pointer type 1 consumes nothing.
        run(StateCollectorLambda(PointerConsumeConfig(false) { true }, null, 0), scope(ev(p_2(1, 0, 0L, true, 1)), ev(touch)))
        assertFalse(touch.b())
        val late = p_2(1, 600, at(40f, 10f), true, 3, true)
        // With true in the config, a move at time 600 is left unconsumed.
        run(StateCollectorLambda(PointerConsumeConfig(true) { true }, null, 0), scope(ev(p_2(1, 0, 0L, true, 3)), ev(late)))
        assertFalse(late.b())
    }

    @Test fun case1_routesPressToPreciseOrTouchHandler() {
        val source = a0.z_2(); val client = com.google.android.gms.internal.play_billing.w_2()
        val manager = androidx.lifecycle.MultiStepSuspendLambda(androidx.lifecycle.MultiStepSuspendLambda.TextValue("ab", 0L))
        val handler = selection.HandleDragListener(manager, true)
        // A press with buttons = 1, released with no movement.
        val mouse = scope(ev(p_2(1, 0, 0L, true, 2), buttons = 1), ev(p_2(1, 9, 0L, false, 2, true)))
        run(StateCollectorLambda(source, client, handler, null), mouse)
        // This press bumps both counters to 1 and leaves the start handle at 0.
        assertEquals(1, source.b.get()); assertEquals(1, client.b); assertEquals(0L, manager.startHandlePosition)
        // A touch drag from x = 1 to x = 4, then a release.
        val touch = scope(ev(p_2(1, 0, at(1f, 0f), true, 1)), ev(p_2(1, 9, at(4f, 0f), true, 1, true)), ev(p_2(1, 9, 0L, false, 1, true)))
        run(StateCollectorLambda(source, client, handler, null), touch)
        // The drag moves the start handle by the delta (3, 0), and the release clears the dragging
        // handle.
        assertEquals(at(3f, 0f), manager.startHandlePosition); assertNull(manager.draggingHandle)
        // A press with buttons = 2 does not bump source.b again.
        run(StateCollectorLambda(source, client, handler, null), scope(ev(p_2(1, 0, 0L, true, 2), buttons = 2)))
        assertEquals(1, source.b.get())
    }

    @Test fun case2_yieldsJobChildren() {
        val job = uc.r_2(); val c1 = uc.r_2(); val c2 = uc.r_2()
        // The iterator is built afresh each time, so each read sees the job's children at that
        // moment, in attach order.
        fun children(j: uc.o1_2) = qc.i_2(StateCollectorLambda(j, null, 2)).asSequence().toList()
        uc.p_2.b(job, c1); assertEquals(listOf(c1), children(job))
        uc.p_2.b(job, c2); assertEquals(listOf(c1, c2), children(job))
        // After Y(0), the job reports no children.
        job.Y(0); assertTrue(children(job).isEmpty())
    }

    @Test fun else3_storesDragOffsetFromDownToRelease() {
        val holder = y1.d_2()
        // Down at (10, 20), a move, then release at (25, 5).
        val s = scope(ev(p_2(1, 0, at(10f, 20f), true, 1)), ev(p_2(1, 5, at(12f, 20f), true, 1, true)), ev(p_2(1, 9, at(25f, 5f), false, 1, true)))
        run(StateCollectorLambda(holder, null, 3), s)
        // The stored value is release minus down: (25-10, 5-20) = (15, -15).
        assertEquals(e3.c_2(at(15f, -15f)), holder.a.getValue())
        // A stream that ends with an event holding no changes fails with IndexOutOfBoundsException
        // instead of storing anything.
        assertThrows(IndexOutOfBoundsException::class.java) { run(StateCollectorLambda(holder, null, 3), scope(ev(p_2(1, 0, 0L, true, 1)), ev())) }
    }
}
