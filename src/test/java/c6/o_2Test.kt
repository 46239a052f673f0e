/*
 * Exercises o_2 with the kinds 0 to 13, where the integer passed last to its constructor picks the
 * behaviour. Each test builds fresh inputs, calls invoke once, and checks either the return value
 * or what the call left on those inputs. The tests share no state; settings is the only common
 * helper. The kinds that drive the camera shadow, coroutine cancellation or a callback are checked
 * through the objects they change rather than through a return value.
 */
package c6

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.util.Range
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class o_2Test {
    /**
     * Wraps a frame-rate Range from 15 to upper, plus a mode, in j0.i2_2; the mode defaults to -1
     * so that range-only tests need not pick one.
     */
    private fun settings(upper: Int, mode: Int = -1) = j0.i2_2(j0.i2_2.Settings(Range(15, upper), mode))

    @Test fun kind0_replacesOnlyOlderData() = runBlocking {
        // Kind 0 answers true for a d_2 whose number is below the y0_2's 5: 3 gives true and 7
        // gives false. A y0_2 of 1 gives false even though it is smaller.
        assertEquals(true, o_2(y0_2(5), 0).invoke(d_2("x", 3)))
        assertEquals(false, o_2(y0_2(5), 0).invoke(d_2("x", 7)))
        assertEquals(false, o_2(y0_2(5), 0).invoke(y0_2(1)))
    }

    @Test fun kind1_installsBlinkingJobIntoEmptySlot() = runBlocking {
        val host = e2.h()
        coroutineScope {
            // Kind 1 takes the coroutine scope, fills the empty slot host.a with a running job and
            // reports true.
            assertEquals(true, o_2(host, 1).invoke(this))
            assertTrue(host.a.get()!!.isActive)
            // The job is cancelled before the block ends, so coroutineScope is left with no
            // running child to wait for.
            host.a.get()!!.cancel()
        }
    }

    @Test fun kind2_refreshesCameraIds() = runBlocking {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Both ids are registered on the shadow camera manager, yet only "0" is expected back, so
        // kind 2 leaves the id "x" out of the refreshed list.
        for (id in listOf("0", "x")) shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics())
        val source = o.k0_2(manager)
        val completer = z4.h()
        o_2(source, completer, 2).invoke(null)
        assertEquals(listOf(l9.b_2("0", null, null)), source.a)
        // The completer's future must carry the same list that was stored in source.a.
        assertEquals(source.a, completer.future.get())
    }

    @Test fun kind3_removesKeysOrClears() = runBlocking {
        val store = f6.b_2().apply { listOf("a", "b", "c").forEach { a[f6.d_2(it)] = 1 } }
        // Given a key list, kind 3 removes just those keys: of a, b and c, only b remains.
        o_2(listOf("a", "c"), 3).invoke(store)
        assertEquals(setOf(f6.d_2("b")), store.a.keys)
        // A null key list clears the whole store.
        o_2(null, 3).invoke(store)
        assertTrue(store.a.isEmpty())
        // Once c is set, the store refuses edits and kind 3 fails with IllegalStateException.
        store.c = true
        assertTrue(runCatching { o_2(null, 3).invoke(store) }.exceptionOrNull() is IllegalStateException)
    }

    @Test fun kind4_frameRateAbove30() = runBlocking {
        // Kind 4 compares the upper bound with 30: 60 gives true, and exactly 30 gives false.
        assertEquals(true, o_2(listOf(d0.i2_2(settings(60))), 4).invoke(null))
        assertEquals(false, o_2(listOf(d0.i2_2(settings(30))), 4).invoke(null))
    }

    @Test fun kind5_appliesChangedModeOnce() = runBlocking {
        // i starts at 1, so the mode 2 carried by the settings differs from it and has to be
        // applied.
        val post = t.u1_2(t.u1_2.Info(null)).apply { i = 1 }
        o_2(setOf(settings(30, 2)), post, 5).invoke(null)
        o_2(setOf(settings(30, 2)), post, 5).invoke(null)
        // After two identical calls, i holds the new mode 2 and m is 1, so the second call applied
        // nothing.
        assertEquals(2, post.i)
        assertEquals(1, post.m)
    }

    @Test fun kind6_sends3AParameters() = runBlocking {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Each control gets two available modes, and the expected request picks one value from
        // each list.
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(1, 3))
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(1, 2))
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(0, 1))
        var sent: Map<*, *>? = null
        // g is set to 7 to match the LongRef passed to the first call below.
        val stream = t.u1_2(t.u1_2.Info(chars)).apply { g = 7; i = 3; h = 0 }
        val waiter = uc.r_2()
        stream.f.add(waiter)
        // The fake camera records the parameter map and returns a Job that is already complete, so
        // anything waiting on it resumes at once.
        stream.e = t.u1_2.Camera { params, _, _ -> sent = params; Job().apply { complete() } }
        o_2(stream, Ref.LongRef().apply { element = 7 }, 6).invoke(null)
        assertEquals(mapOf(CaptureRequest.CONTROL_AE_MODE to 2, CaptureRequest.CONTROL_AF_MODE to 3, CaptureRequest.CONTROL_AWB_MODE to 1), sent)
        // When the camera's job finishes, the queued waiter is completed and removed from f.
        assertTrue(waiter.isCompleted && stream.f.isEmpty())
        stream.e = null
        // With no camera in e, the call stores an error in b rather than throwing.
        o_2(stream, Ref.LongRef(), 6).invoke(null)
        assertEquals("Camera is not active.", stream.b?.message)
    }

    @Test fun kind7_appliesModeSetToView() = runBlocking {
        val view = o.n0_2(emptySet<Any>(), true)
        // Kind 7 pushes the settings from the mode set into the view's flow f, and the upper frame
        // rate of 60 must arrive unchanged.
        o_2(view, j0.z0_2(setOf(settings(60))), 7).invoke(null)
        assertEquals(60, (view.f.value as j0.i2_2).g.a().upper)
    }

    @Test fun kind8_runsBlockingBlockInterruptibly() = runBlocking {
        // Kind 8 runs the block and returns its value, here 42.
        assertEquals(42, o_2(q3.b_2({ 42 }, 0), 8).invoke(this))
        val error = CompletableDeferred<Throwable>()
        // Dispatchers.IO gives the sleeping block its own thread, which leaves runBlocking's
        // thread free to cancel it.
        val job = launch(Dispatchers.IO) {
            try { o_2(q3.b_2({ Thread.sleep(10_000) }, 0), 8).invoke(this) } catch (e: Throwable) { error.complete(e) }
        }
        // The pause lets the block reach Thread.sleep before the cancel, so the cancellation
        // arrives as a thread interrupt.
        delay(200)
        job.cancel()
        val e = error.await()
        assertEquals("Blocking call was interrupted due to parent cancellation", e.message)
        // The InterruptedException from the sleep is kept as the cause of the rethrown error.
        assertTrue(e.cause is InterruptedException)
    }

    @Test fun kind9and10_forwardClaimValue() = runBlocking {
        val frame = x.e_2()
        // Kind 9 writes the claim's value into the single frame, and kind 10 writes it into every
        // snapshot of the list, so all three must end up holding "k".
        o_2(frame, w.c_2("k"), 9).invoke(null)
        val snaps = listOf(x.d1_2(), x.d1_2())
        o_2(x.v_2(snaps), w.c_2("k"), 10).invoke(null)
        assertEquals(listOf("k", "k", "k"), listOf(frame.a) + snaps.map { it.a })
    }

    @Test fun kind11_callsOptionalHooks() = runBlocking {
        val up = x.x1_2()
        val pay = x.j3_2()
        o_2(up, pay, 11).invoke(null)
        // Null hooks are skipped without error, so the counts below reflect only the first call.
        o_2(null, null, 11).invoke(null)
        assertEquals(1, up.a)
        assertEquals(1, pay.c)
        // The payload hook raises c but leaves b untouched.
        assertNull(pay.b)
    }

    @Test fun kind12_returnsHandlerAnswer() = runBlocking {
        // Kind 12 passes the argument to the handler and returns the handler's answer unchanged.
        assertEquals("HELLO", o_2(x.y0_2 { it.uppercase() }, "hello", 12).invoke(null))
    }

    @Test fun kind13_drainsQueueIntoPruneCallback() = runBlocking {
        var batch: List<Any?>? = null
        val queue = a4.b_2({ b: Any? -> batch = (b as ArrayDeque<*>).toList() }, wc.h().apply { f("y"); f("z") })
        // The invoked value comes first, then the items already queued in wc.h, and the whole
        // batch reaches the prune callback as an ArrayDeque.
        o_2(queue, 13).invoke("x")
        assertEquals(listOf("x", "y", "z"), batch)
    }
}
