/*
 * Runs one of twenty one-argument bodies chosen by caseIndex, casting receiver and extra, both
 * fixed at construction, to the types that body expects. value is the runtime argument, and only
 * some bodies read it. Cases 7, 9, 12 and 13 return a c2_2 built from the same receiver and extra
 * under a new case number. Case 8 returns a list and case 14 a new q1_2. Each other numbered case
 * returns Unit, and every unmatched index reaches the popup branch.
 */
package app.ui

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import camera.coroutines.c2_2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import r1.z1_2
import y3.d3_2
import y3.e3_2
import y3.p2_2
import y3.q1_2

/** One-argument lambda group; [caseIndex] selects the body that runs. */
class ActionCallback(
  val receiver: Any?,
  val caseIndex: Int,
  val extra: Any?
) : Lambda<Any>(1), Function1<Any?, Any> {

  override fun invoke(value: Any?): Any =
  when (this.caseIndex) {
    0 -> {
      (this.receiver as t1.m_2).b(this.extra as t1.j_2)
      Unit
    }
    1 -> {
      val manager = this.receiver as r1.b_2
      manager.a.n(this.extra as r1.i_2)
      Unit
    }
    2 -> {
      val event = value as r3.p_2
      val tracker = this.receiver as s3.b_2
      val yTracker = tracker.c as io.flutter.plugin.platform.c_2
      val xTracker = tracker.b as io.flutter.plugin.platform.c_2
      ud.d_2.k(tracker, event)
      val node = this.extra as r1.i0_2
      val maximum = (x3.f_2.h(node, y3.g1_2.q) as p2_2).e()
      val maxVelocity = be.b_2.f(maximum, maximum)
      // Both components of the maximum must be positive; otherwise n0.f_2.o0 receives a message
      // naming the value given.
      if (!(u4.o_2.b(maxVelocity) > 0.0f) || !(u4.o_2.c(maxVelocity) > 0.0f)) {
        n0.f_2.o0("maximumVelocity should be a positive value. You specified=" + u4.o_2.f(maxVelocity))
      }
      // Each axis tracker's c gets that axis's component of the maximum, and the two results form
      // velocity.
      val velocity = be.b_2.f(xTracker.c(u4.o_2.b(maxVelocity)), yTracker.c(u4.o_2.c(maxVelocity)))
      // Reset both axis trackers and the last event time
      vb.j_2.K0(xTracker.c as Array<s3.a_2?>)
      xTracker.b_3 = 0
      vb.j_2.K0(yTracker.c as Array<s3.a_2?>)
      yTracker.b_3 = 0
      tracker.a = 0L
      val channel = node.g
      if (channel != null) {
        // NaN components become 0, so the value sent on the channel holds only numbers.
        val fling = be.b_2.f(
          if (u4.o_2.b(velocity).isNaN()) 0.0f else u4.o_2.b(velocity),
          if (u4.o_2.c(velocity).isNaN()) 0.0f else u4.o_2.c(velocity)
        )
        channel.f(r1.t_2(fling))
      }
      Unit
    }
    3 -> {
      val requester = value as r1.r_2
      val state = this.receiver as r1.k_2
      val anchor = this.extra as r1.m0_2
      val offset = e3.c_2.i(1.0f, requester.a)
      val side =
        if (anchor.l == r1.p0_2.Vertical) e3.c_2.e(offset)
        else e3.c_2.d(offset)
      state.a.a.invoke(side)
      Unit
    }
    4 -> {
      val requester = value as r1.r_2
      val follow = this.receiver as r1.i1_2
      val params = this.extra as r1.k1_2
      val off = requester.a
      val delta =
        if (params.d == r1.p0_2.Horizontal) e3.c_2.a(off, 0.0f, 1)
        else e3.c_2.a(off, 0.0f, 2)
      val state = follow.a
      state.g = 1
      val job = state.b
      // The job takes the delta only when it exists and state.a reports c() or b(). Otherwise the
      // delta goes through r1.k1_2.a with state.h.
      if (job != null && (state.a.c() || state.a.b())) {
        job.b(delta, state.g, state.j)
      } else {
        r1.k1_2.a(state, state.h, delta, 1)
      }
      Unit
    }
    5 -> {
      val dragLogic = this.receiver as z1_2
      val pendingDrag = dragLogic.e
      // The field is zeroed before the callback runs, so each stored amount is handed on once and
      // the next accumulation starts from zero.
      dragLogic.e = 0.0f
      (this.extra as Function1<Any?, Any?>).invoke(pendingDrag)
      Unit
    }
    6 -> {
      val e = value as MotionEvent
      val handler = this.extra as r3.u_2
      // Action code 0 is ACTION_DOWN, and only that event records the handler's answer: 2 for true
      // and 3 for false. Later events are just forwarded.
      if (e.actionMasked == 0) {
        val pressState = this.receiver as com.google.android.gms.internal.play_billing.w_2
        pressState.b = if (handler.a.invoke(e) as Boolean) 2 else 3
      } else {
        handler.a.invoke(e)
      }
      Unit
    }
    7 -> {
      val insetsHolder = this.receiver as u1.m1_2
      val view = this.extra as View
      val listener = insetsHolder.u
      // t counts calls, so the listener is installed on the view only on the first call, while t
      // is still 0; later calls only raise the count.
      if (insetsHolder.t == 0) {
        v5.r_2.b(view, listener)
        if (view.isAttachedToWindow) {
          view.requestApplyInsets()
        }
        view.addOnAttachStateChangeListener(listener)
        v5.x_2.c(view, listener)
      }
      insetsHolder.t++
      c2_2(insetsHolder, 6, view)
    }
    8 -> {
      val index = (value as Number).toInt()
      val line = (this.receiver as a0.a0_2).u(index)
      var first = line.a
      val lengths = line.b
      val itemConstraints = ArrayList<Any>(lengths.size)
      val regions = this.extra as io.flutter.plugin.platform.c_2
      val count = lengths.size
      // Each span starts where the previous one ended. For example, lengths 2 and 3 with line.a of
      // 5 yield (5, regions.d(0, 2)) and (6, regions.d(2, 3)).
      var start = 0
      for (span in 0 until count) {
        val length = (lengths[span] as w1.b_2).a.toInt()
        val constraints = regions.d(start, length)
        itemConstraints.add(Pair(first, u4.a_2(constraints)))
        first++
        start += length
      }
      itemConstraints
    }
    9 -> {
      val owner = this.receiver as x1.n0_2
      val item = this.extra
      owner.c.remove(item)
      c2_2(owner, 7, item)
    }
    10 -> {
      val modifier = (value as y2.r_2).then(this.extra as y2.r_2)
      (this.receiver as x3.d0_2).b0(modifier)
      Unit
    }
    11 -> {
      val out = value as v3.r0_2
      val placeable = this.receiver as v3.s0_2
      val layerZ = (this.extra as y2.u_2).a
      val offset = ud.d_2.d(0, 0)
      v3.r0_2.a(out, placeable)
      placeable.o0(u4.h.c(offset, placeable.e), layerZ, null)
      Unit
    }
    12 -> {
      val context = this.receiver as Context
      val callbacks = this.extra as y3.n0_2
      // Callbacks are registered on the application context rather than on the given context.
      context.applicationContext.registerComponentCallbacks(callbacks)
      c2_2(context, 8, callbacks)
    }
    13 -> {
      val context = this.receiver as Context
      val callbacks = this.extra as y3.o0_2
      context.applicationContext.registerComponentCallbacks(callbacks)
      c2_2(context, 9, callbacks)
    }
    14 -> {
      val source = this.receiver as e2.s_2
      val owner = this.extra as y3.q0_2
      q1_2(source, q3.b_2(owner, 17))
    }
    15 -> {
      val session = this.receiver as q1_2
      // Setting the flag, closing connections and clearing d all happen under one lock on
      // session.c.
      synchronized(session.c) {
        session.e = true
        val refs = session.d
        val count = refs.c
        // The do-while body reads items[0], so it runs only when there is at least one entry;
        // collected references and nodes with no connection are skipped.
        if (count > 0) {
          val items = refs.a
          var i = 0
          // Close every still-reachable connection
          do {
            val node = (items[i] as WeakReference<*>).get() as n4.o_2?
            if (node != null) {
              val connection = node.b
              if (connection != null) {
                connection.closeConnection()
                // Clearing node.b stops a later pass from closing the same connection again.
                node.b = null
              }
            }
          } while (++i < count)
        }
        session.d.h()
      }
      (this.extra as y3.q0_2).b.a.e()
      Unit
    }
    16 -> {
      val registry = this.receiver as y3.t0_2
      val callback = this.extra as m2.b0_2
      synchronized(registry.e) {
        registry.g.remove(callback)
      }
      Unit
    }
    17 -> {
      ((this.receiver as m2.j1_2).b as Choreographer).removeFrameCallback(this.extra as m2.b0_2)
      Unit
    }
    18 -> {
      val owner = value as y3.k_2
      val content = this.extra as Function2<Any?, Any?, Any?>
      val receiver = this.receiver as e3_2
      if (!receiver.c) {
        val lifecycle = owner.a.lifecycle
        receiver.e = content
        // The first call only registers receiver as an observer of the lifecycle. Later calls set
        // content on receiver.b only when the lifecycle is at least CREATED; otherwise the content
        // is only kept in receiver.e.
        if (receiver.d == null) {
          receiver.d = lifecycle
          lifecycle.addObserver(receiver)
        } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
          val composition = receiver.b
          val guardedContent = d3_2(receiver, content, 1)
          composition.j(u2.a_2(-2000640158, guardedContent, true))
        }
      }
      Unit
    }
    else -> {
      // The popup gets extra as its position provider, and i() runs before y4.g_2() is returned.
      val popup = this.receiver as y4.r_2
      popup.setPositionProvider(this.extra as y4.u_2)
      popup.i()
      y4.g_2()
    }
  }
}
