/*
 * Exercises each branch of ActionCallback, chosen by the integer kind passed next to a receiver
 * and a captured value, and then invoked with one argument. Kinds 0 to 18 each wire a different
 * receiver: flows, velocity trackers, scroll and drag state, insets, configuration and memory
 * callbacks, input sessions, frame callbacks and lifecycle-gated content. The last test covers the
 * fallback branch for any other kind. Some branches return a c2_2 handle whose invoke() undoes the
 * registration, and several tests call it to check the undo.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Looper
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.robolectric.RuntimeEnvironment
import camera.coroutines.c2_2
import e3.c_2.Companion.b as off
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionCallbackTest {
    /**
     * Builds a fresh callback for each call, so no state is kept between calls except what the
     * receiver holds.
     */
    private fun run(r: Any?, k: Int, x: Any?, v: Any? = null) = ActionCallback(r, k, x).invoke(v)
    private fun ints(x: Int, y: Int) = ud.d_2.d(x, y)
    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun kind0_forwardsItemToHandler() {
        val m = t1.m_2(); val j = t1.j_2(); val got = ArrayList<Any?>()
        // Collecting on the Unconfined dispatcher delivers the emission inside run(), so
        // cancelling right after still leaves the item in got.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { m.a.a.collect { got.add(it) } }
        assertEquals(Unit, run(m, 0, j)); job.cancel()
        assertEquals(listOf(j), got)
    }

    @Test fun kind1_handsItemToDelegate() {
        val got = ArrayList<r1.i_2>(); val item = r1.i_2()
        run(r1.b_2 { got.add(it) }, 1, item)
        assertEquals(listOf(item), got)
    }

    /**
     * Two samples 100 time units apart, moving 10 units in x and none in y, must give an x
     * velocity of 10 / 0.1 = 100 and a y velocity of 0.
     */
    @Test fun kind2_sendsFlingVelocityAndResetsTrackers() {
        val tracker = s3.b_2(); val node = r1.i0_2()
        // The first sample is fed to the tracker directly; only the second goes through the
        // callback, which then computes the fling.
        ud.d_2.k(tracker, r3.p_2(1, 1000, off(0f, 0f), true, 1))
        run(tracker, 2, node, r3.p_2(1, 1100, off(10f, 0f), true, 1))
        val sent = node.g!!.d() as r1.t_2
        assertEquals(100f, u4.o_2.b(sent.a), 0.01f); assertEquals(0f, u4.o_2.c(sent.a), 0f)
        val x = tracker.b as io.flutter.plugin.platform.c_2
        // After sending, every slot in the tracker's buffer is null, and both counters are back to
        // zero.
        assertTrue(x.c.all { it == null }); assertEquals(0, x.b_3); assertEquals(0L, tracker.a)
    }

    @Test fun kind2_rejectsNonPositiveMaximum() {
        // Swaps a shared global for a zero maximum, so the finally block must restore it or later
        // tests would see the bad value.
        val saved = y3.g1_2.q.a; y3.g1_2.q.a = y3.p2_2(0f)
        try {
            run(s3.b_2(), 2, r1.i0_2(), r3.p_2(1, 0, 0, true, 1)); fail()
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("maximumVelocity should be a positive value"))
        } finally { y3.g1_2.q.a = saved }
    }

    @Test fun kind3_deliversOneAxisOfDelta() {
        var got: Any? = null; val state = r1.k_2(r1.k_2.Callback { got = it })
        // The delta is (3, 5): the vertical orientation hands over 5, and the horizontal one hands
        // over 3.
        run(state, 3, r1.m0_2(r1.p0_2.Vertical), r1.r_2(off(3f, 5f))); assertEquals(5f, got)
        run(state, 3, r1.m0_2(r1.p0_2.Horizontal), r1.r_2(off(3f, 5f))); assertEquals(3f, got)
    }

    @Test fun kind4_pushesDeltaToJobOrFallback() {
        var flags = false; val got = ArrayList<Long>()
        val state = r1.i1_2.State(object : r1.i1_2.Flags { override fun c() = flags; override fun b() = false })
        state.h = { d, _ -> got.add(d) }
        val params = r1.k1_2().apply { d = r1.p0_2.Horizontal }
        // With c() false the delta goes to the fallback h, reduced to its horizontal part (3, 0),
        // and the counter g goes to 1.
        run(r1.i1_2(state), 4, params, r1.r_2(off(3f, 5f)))
        assertEquals(listOf(off(3f, 0f)), got); assertEquals(1, state.g)
        // With c() true and a Job present, the vertical part (0, 5) goes to the Job, which adds
        // its second argument.
        flags = true; state.b = r1.i1_2.Job { d, s, _ -> got.add(d + s) }
        params.d = r1.p0_2.Vertical
        run(r1.i1_2(state), 4, params, r1.r_2(off(3f, 5f)))
        assertEquals(off(0f, 5f) + 1, got[1])
    }

    @Test fun kind5_handsOverStoredFloatOnceAndResets() {
        val pref = r1.z1_2().apply { e = 2.5f }; val got = ArrayList<Any?>()
        // The first call hands over the stored 2.5 and resets the field, so the second call gets
        // 0.
        run(pref, 5, { v: Any? -> got.add(v) }); run(pref, 5, { v: Any? -> got.add(v) })
        assertEquals(listOf<Any?>(2.5f, 0f), got); assertEquals(0f, pref.e)
    }

    @Test fun kind6_recordsDownVerdictOnly() {
        val w = com.google.android.gms.internal.play_billing.w_2(); var calls = 0
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // On ACTION_DOWN each verdict moves w.b on: a true verdict leaves 2, and a following false
        // verdict leaves 3.
        run(w, 6, r3.u_2 { calls++; true }, down); assertEquals(2, w.b)
        run(w, 6, r3.u_2 { calls++; false }, down); assertEquals(3, w.b)
        // A receiver of the wrong type still runs the predicate, since calls reaches 3, but w.b is
        // left unchanged.
        run("not a holder", 6, r3.u_2 { calls++; true }, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
        assertEquals(3, calls); assertEquals(3, w.b)
    }

    @Test fun kind7_attachesInsetsListenersForFirstUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }; val holder = u1.m1_2()
        // Two calls on the same view bring holder.t to 2, and only the first handle is kept.
        val first = run(holder, 7, view) as c2_2; run(holder, 7, view)
        assertEquals(2, holder.t); assertEquals(6, first.b)
        // Invoking the first handle twice takes holder.t from 2 down to 0, so each invoke
        // decrements once.
        first.invoke(); first.invoke(); assertEquals(0, holder.t)
    }

    @Test fun kind8_buildsIndexConstraintPairsForLineSpans() {
        // Row 0 holds five span-1 items and row 1 holds items of span 2 and 3, so row 1 starts at
        // flat index 5.
        val grid = a0.a0_2(listOf(List(5) { w1.b_2(1) }, listOf(w1.b_2(2), w1.b_2(3))))
        val regions = io.flutter.plugin.platform.c_2(intArrayOf(10, 20, 30, 40, 50))
        // Against column sizes [10, 20, 30, 40, 50], span 2 from column 0 covers 10+20 = 30, and
        // span 3 from column 2 covers 30+40+50 = 120; each fixed size is used for both dimensions.
        assertEquals(listOf(Pair(5, u4.a_2(ints(30, 30))), Pair(6, u4.a_2(ints(120, 120)))), run(grid, 8, regions, 1))
        // An empty line gives an empty list rather than an error.
        assertEquals(emptyList<Any>(), run(a0.a0_2(listOf(emptyList())), 8, regions, 0))
    }

    @Test fun kind9_removesItemAndReturnsUndoHandle() {
        val owner = x1.n0_2().apply { c.add("x") }
        // Removing "x" returns a handle, and invoking that handle puts "x" back.
        val undo = run(owner, 9, "x") as c2_2; assertTrue(owner.c.isEmpty())
        undo.invoke(); assertEquals(setOf("x"), owner.c)
        // Removing an absent item still returns a handle and leaves the set unchanged.
        assertNotNull(run(owner, 9, "y")); assertEquals(setOf("x"), owner.c)
    }

    @Test fun kind10_chainsModifiersOnNode() {
        val node = x3.d0_2(); val head = y2.r_2(); val tail = y2.r_2()
        run(node, 10, tail, head)
        // The node's modifier becomes a Chain with the fourth argument (head) as its outer part
        // and the captured value (tail) as its inner part.
        val chain = node.a as y2.r_2.Chain; assertSame(head, chain.a); assertSame(tail, chain.b)
    }

    @Test fun kind11_placesAtApparentOffsetWithZ() {
        val p = v3.s0_2(4, 4).apply { e = ints(2, 3) }; val scope = v3.r0_2(100)
        // Places at the receiver's stored offset (2, 3), takes z from the captured value (1f), and
        // records the placeable in the scope.
        run(p, 11, y2.u_2(1f), scope)
        assertEquals(ints(2, 3), p.f); assertEquals(1f, p.g); assertEquals(listOf(p), scope.c)
    }

    @Test fun kind12_registersConfigurationCallbacks() {
        val cb = y3.n0_2(); val handle = run(app, 12, cb) as c2_2
        val config = Configuration().apply { fontScale = 2f }
        // The callback sees the fontScale of the configuration the Application dispatches.
        app.onConfigurationChanged(config); assertEquals(2f, cb.a!!.fontScale)
        // After the handle is invoked, the callback is unregistered, so a second change leaves
        // cb.a null.
        handle.invoke(); cb.a = null; app.onConfigurationChanged(config); assertNull(cb.a)
    }

    @Test fun kind13_registersMemoryCallbacks() {
        val cb = y3.o0_2(); val handle = run(app, 13, cb) as c2_2
        // One trim at level 80 reaches the callback once; after the handle is invoked, a second
        // trim does not.
        app.onTrimMemory(80); assertEquals(1, cb.a); assertEquals(9, handle.b)
        handle.invoke(); app.onTrimMemory(80); assertEquals(1, cb.a)
    }

    @Test fun kind14_opensSessionForOwner() {
        val owner = y3.q0_2(View(app)); val source = e2.s_2(View(app))
        val session = run(source, 14, owner) as y3.q1_2
        // A new session keeps the source it was opened from and starts with e false.
        assertSame(source, session.a); assertFalse(session.e)
    }

    @Test fun kind15_closesReachableConnectionsAndNotifiesOwner() {
        val view = View(app); val session = y3.q1_2(null, null)
        val node = n4.o_2(BaseInputConnection(view, false))
        // The list holds one cleared weak reference and one live one; only the live connection can
        // be closed.
        session.d.b(WeakReference<Any?>(null)); session.d.b(WeakReference(node))
        run(session, 15, y3.q0_2(view))
        // Closing sets e, clears the connection in the live node, and empties the list, including
        // the cleared entry.
        assertTrue(session.e); assertNull(node.b); assertEquals(0, session.d.c)
    }

    @Test fun kind16_unregistersFrameCallbackUnderLock() {
        val reg = y3.t0_2(); val cb = m2.b0_2 { }; reg.g.add(cb)
        // The callback is removed from the registry's list g.
        run(reg, 16, cb); assertTrue(reg.g.isEmpty())
    }

    @Test fun kind17_removesChoreographerFrameCallback() {
        var frames = 0; val cb = m2.b0_2 { frames++ }; val choreographer = Choreographer.getInstance()
        choreographer.postFrameCallback(cb); run(m2.j1_2(choreographer), 17, cb)
        // The callback is removed before any frame runs, so a full second of idle time still draws
        // no frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); assertEquals(0, frames)
    }

    @Test fun kind18_setsContentOnceLifecycleAllows() {
        val got = ArrayList<Any?>(); val wrapper = y3.e3_2 { got.add(it) }
        val lc = object : Lifecycle() {
            val observers = ArrayList<LifecycleObserver>()
            override fun addObserver(observer: LifecycleObserver) { observers.add(observer) }
            override fun removeObserver(observer: LifecycleObserver) { observers.remove(observer) }
            // A lifecycle stuck at CREATED that only records observers lets the test see what gets
            // registered.
            override val currentState: State get() = State.CREATED
        }
        val owner = y3.k_2(object : LifecycleOwner { override val lifecycle: Lifecycle get() = lc })
        val content: (Any?, Any?) -> Any? = { _, _ -> Unit }
        // The first call only registers the wrapper as an observer, and sets no content yet.
        run(wrapper, 18, content, owner); assertEquals(listOf(wrapper), lc.observers); assertTrue(got.isEmpty())
        // The second call sets content once, wrapped in a u2.a_2 with the fixed key checked here.
        run(wrapper, 18, content, owner); assertEquals(-2000640158, (got.single() as u2.a_2).a)
        // After c is set, further calls set nothing more.
        wrapper.c = true; run(wrapper, 18, content, owner); assertEquals(1, got.size)
    }

    @Test fun else19_setsPositionProviderAndUpdates() {
        val popup = y4.r_2(Rect(10, 20, 30, 40), ints(5, 5))
        // For any other kind the provider is stored, the popup updates and returns a y4.g_2, and
        // the provider's result becomes popup.d.
        assertTrue(run(popup, 19, y4.u_2 { r, _ -> ints(r.left, r.bottom) }) is y4.g_2)
        // The provider maps the anchor Rect(10, 20, 30, 40) to (left, bottom) = (10, 40).
        assertEquals(ints(10, 40), popup.d)
    }
}
