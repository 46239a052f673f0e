/*
 * Bundles fourteen unrelated suspend bodies behind one function type: the integer a picks the
 * branch, and the captured b and c (and sometimes the argument p1) are cast to whatever that
 * branch needs. The branches compare queued entries, publish a launched job into an atomic slot,
 * refresh camera identifiers from hardware, prune response entries, derive a frame-rate check,
 * update and apply capture settings under a shared lock, run a blocking call so cancellation can
 * interrupt it, and drain a feed into a buffer. A mismatched a and argument types fail with
 * ClassCastException.
 */
package c6

import android.hardware.camera2.CaptureRequest
import android.util.Log
import d0.i2_2
import j0.h2_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t.j2_2
import t.k2_2
import t.u1_2
import uc.z1_2
import x.j3_2
import x.x1_2

class o_2(var b: Any?, val c: Any?, val a: Int) : suspend (Any?) -> Any? {
    /**
     * Leaves b null, which only suits branches that read nothing but c and p1.
     */
    constructor(c: Any?, a: Int) : this(null, c, a)

    override suspend fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val existing = p1 as y0_2
                val replacement = c as y0_2
                // True only for a d_2 whose a does not exceed the replacement's; for example 3
                // against 5 gives true and 5 against 3 gives false, while any other subtype gives
                // false.
                existing is d_2 && existing.a <= replacement.a
            }
            1 -> {
                val scope = p1 as CoroutineScope
                val host = c as e2.h
                // Clearing the slot hands the previous job to the new coroutine, so the launched
                // block receives it as prev.
                val prev = host.a.getAndSet(null)
                val owner = host.a
                val ready = scope.launch(block = androidx.lifecycle.i0_2(prev, host, null, 9) as suspend CoroutineScope.() -> Unit)
                // Publishes the new job only while the slot is still empty; if another caller has
                // filled it, the job stays launched but the result is false.
                while (!owner.compareAndSet(null, ready)) {
                    if (owner.get() != null) return false
                }
                true
            }
            2 -> {
                val channelResult = c as z4.h
                val km = b as o.k0_2
                try {
                    val ids = km.j.cameraIdList
                    // Identifiers rejected with IllegalArgumentException are logged and dropped,
                    // so the list can be shorter than cameraIdList.
                    val identifiers = ids.mapNotNull { systemId ->
                        try {
                            l9.b_2.x(systemId, null, null)
                        } catch (e: IllegalArgumentException) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: $systemId", e)
                            null
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: $identifiers")
                    // On success km.c gets the list with a null error and the channel completes
                    // with a; on failure both get the exception instead.
                    km.c(identifiers, null)
                    channelResult.a(identifiers)
                } catch (error: Exception) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", error)
                    km.c(null, error)
                    channelResult.c(error)
                }
                Unit
            }
            3 -> {
                val response = p1 as f6.b_2
                val triggered = c as List<String>?
                if (triggered != null) {
                    triggered.forEach { id ->
                        val key = f6.d_2(id)
                        response.b()
                        response.a.remove(key)
                    }
                } else {
                    response.b()
                    response.a.clear()
                }
                Unit
            }
            4 -> {
                val sizes = c as List<i2_2>
                val builder = h2_2()
                sizes.forEach { builder.a(it.p) }
                // For example, an upper bound of 60 gives true and 30 gives false.
                builder.b().g.a().upper.toInt() > 30
            }
            5 -> {
                val post = c as u1_2
                val modes = b as Set<*>
                // An empty set leaves post untouched.
                if (modes.isNotEmpty()) {
                    val view = o.n0_2(modes, true)
                    val state = view.e.value as h2_2
                    val characteristic: j0.i2_2? = if (state.c()) view.f.value as j0.i2_2? else null
                    // Falls back to 1 when state.c() is false, no characteristic exists, or its
                    // value is -1.
                    val resolved = characteristic?.g?.c?.takeIf { it != -1 } ?: 1
                    var changed = false
                    // The value is compared and written under post.d, but post.f runs outside the
                    // lock and only when the value changed.
                    synchronized(post.d) {
                        if (post.i != resolved) {
                            post.i = resolved
                            changed = true
                        }
                    }
                    if (changed) post.f()
                }
                Unit
            }
            6 -> {
                val stream = b as u1_2
                val request = c as Ref.LongRef
                val camera = stream.e
                if (camera == null) {
                    stream.c(d0.m_2("Camera is not active."))
                } else {
                    var active = false
                    synchronized(stream.d) {
                        // A newer request replaces stream.g, so a stale request returns here
                        // without applying anything.
                        active = request.element == stream.g
                    }
                    if (!active) return Unit
                    val mode: Int
                    val flash: Int
                    val hdr: Boolean
                    val zoomRatio: Int?
                    val torchStrength: Int?
                    synchronized(stream.d) {
                        mode = stream.h
                        flash = stream.i
                        hdr = stream.j
                        zoomRatio = stream.k
                        torchStrength = stream.l
                    }
                    val desired = stream.d(mode, hdr, zoomRatio)

                    // Uses l when set; otherwise i of 1 maps to 4, 3 to 3 and anything else to 4.
                    val af = torchStrength ?: if (flash == 1) 4 else if (flash == 3) 3 else 4

                    val params = mapOf(
                        CaptureRequest.CONTROL_AE_MODE to o.b_2.n0(stream.a.b, desired),
                        // Falls back to mode 4, then 1, then 0 when the requested AF mode is unsupported.
                        CaptureRequest.CONTROL_AF_MODE to if (o.b_2.j0(stream.a.b).contains(af)) af
                        else if (o.b_2.j0(stream.a.b).contains(4)) 4
                        else if (o.b_2.j0(stream.a.b).contains(1)) 1 else 0,
                        CaptureRequest.CONTROL_AWB_MODE to if (o.b_2.k0(stream.a.b).contains(1) ||
                            o.b_2.k0(stream.a.b).contains(1)
                        ) 1 else 0,
                    )
                    try {
                        val pending = camera.a(params, k2_2.DEFAULT, j2_2.b)
                        // Copying under the lock gives the completion handler a fixed list even if
                        // listeners change later.
                        val listeners = synchronized(stream.d) {
                            stream.f.toList()
                        }
                        pending.invokeOnCompletion(o.y_2(listeners, 5, stream))
                    } catch (error: Exception) {
                        // Failures from submitting the parameters are reported through stream.c.
                        stream.c(error)
                    }
                }
                Unit
            }
            7 -> {
                val self = b as o.n0_2
                val modes = (c as j0.z0_2).a
                self.a(modes)
                Unit
            }
            8 -> {
                val child = (p1 as CoroutineScope).coroutineContext
                val latch = c as q3.b_2
                // Runs the block on this thread so that cancellation of the parent job interrupts it.
                try {
                    val runner = z1_2()
                    runner.f = uc.c0_2.s(uc.c0_2.p(child), true, runner)
                    // States 0, 2 and 3 go on to run the block, and any other state throws.
                    while (true) {
                        val current = z1_2.g.get(runner)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                z1_2.m(current)
                                throw NullPointerException()
                            }
                        } else if (!z1_2.g.compareAndSet(runner, current, 0)) {
                            continue
                        }
                        try {
                            return latch.invoke()
                        } finally {
                            // Runs whether the latch returns or throws.
                            runner.l()
                        }
                    }
                } catch (interrupted: InterruptedException) {
                    // Converting the interrupt into a CancellationException makes the coroutine
                    // treat it as cancellation, with the interrupt kept as the cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(interrupted)
                }
            }
            9 -> {
                val frame = b as x.e_2
                val claim = c as w.c_2
                frame.n(claim.a)
                Unit
            }
            10 -> {
                val telemetry = b as x.v_2
                val claim = c as w.c_2
                // Each element must be an x.d1_2 or the cast throws.
                telemetry.e.forEach { snapshot -> (snapshot as x.d1_2).n(claim.a) }
                Unit
            }
            11 -> {
                val uploader = b as x1_2?
                val paywall = c as j3_2?
                uploader?.o()
                paywall?.a(null)
                Unit
            }
            12 -> {
                val glue = b as x.y0_2
                val payload = c as String
                glue.d(payload)
            }
            else -> {
                val capture = c as a4.b_2
                val buffer = capture.f as ArrayDeque<Any?>
                // The argument goes in first, then the feed is polled until it yields a wc.n_2,
                // with each earlier value checked by wc.o_2.a before it is appended.
                buffer.addLast(p1)
                val feed = capture.e as wc.h
                var next = feed.d()
                while (next !is wc.n_2) {
                    wc.o_2.a(next)
                    buffer.addLast(next)
                    next = feed.d()
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning $buffer")
                (capture.a as (Any?) -> Any?).invoke(buffer)
                Unit
            }
        }
    }
}
