/*
 * Tests RunnableTask, which runs an action chosen by an integer kind on the object it holds. Each
 * test builds the object for one kind, runs it at once on the calling thread, and checks side
 * effects such as disposal, cancellation, shutdown, channel replies, keyboard state or queued
 * work. The kind 0 test boots the main activity and talks to the plugin's instance manager over
 * its real channels; the rest use plain objects.
 */
package app.task

import android.app.Activity
import android.net.ConnectivityManager
import android.os.HandlerThread
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import camera.CameraChannel
import channel.MethodResult
import collection.ValueMap
import java.io.Closeable
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RunnableTaskTest {
    private val messenger = host.EngineHost.Messenger()
    private fun run(t: Any, k: Int) = RunnableTask(t, k).run()
    private fun channel() = CameraChannel(messenger, "c", cameraapi.ApiCodec(4), null, false)

    private class Recorder : MethodResult {
        val values = ArrayList<Any?>()
        override fun success(result: Any?) { values.add(result) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { values.add(errorCode) }
        override fun notImplemented() {}
    }

    @Suppress("DEPRECATION")
    @Test fun kind0_drainsClearedReferencesAndSendsRemoval() {
        val engine = Robolectric.buildActivity(com.theagrostore.chess_mvp.MainActivity::class.java).setup().get().engine
        // Channels below share this registrar's codec and instance manager.
        val registrar = (engine.plugins[1] as webviewapi.WebViewPlugin).registrar!!
        val c = { n: String -> CameraChannel(engine.dartMessenger, "dev.flutter.pigeon.webview_flutter_android.$n", registrar.codec, null, false) }
        val got = ArrayList<Any?>(); val remove = c("PigeonInternalInstanceManager.removeStrongReference")
        remove.setMessageHandler(object : messaging.ReplyHandler {
            override fun invokeAndReply(message: Any?, reply: app.camera.ChannelHandler) { got.add(message); reply.onResult(listOf(null)) }
        })
        c("SslCertificate.getValidNotAfterMsSinceEpoch").send(listOf(android.net.http.SslCertificate("a", "b", "c", "d")), null)
        // Removing identifier 65536 replies with a list holding null, while 9 replies with an
        // error whose first element is IllegalArgumentException.
        remove.send(listOf(65536L)) { got.add(it) }; remove.send(listOf(9L)) { got.add((it as List<*>)[0]) }
        assertEquals(listOf(listOf(null), "IllegalArgumentException"), got); assertTrue(registrar.instanceManager.strongInstances.isEmpty())
        InstanceReference(Any(), registrar.instanceManager.referenceQueue).enqueue()
        // A reference is queued by hand, then each round forces GC and advances the main looper
        // three seconds, up to 20 rounds, until the handler has received a third message.
        for (i in 1..20) if (got.size < 3) { System.gc(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) }
        // The message received for the cleared reference carries identifier 65536.
        assertEquals(listOf(65536L), got[2])
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PigeonInstanceManager").isEmpty())
    }

    @Test fun kind1_deliversStoredSuccessValue() {
        // A null result target is skipped, so only ok is recorded.
        val r = Recorder(); run(event.SuccessEvent(r, "ok"), 1); run(event.SuccessEvent(null, "x"), 1)
        assertEquals(listOf<Any?>("ok"), r.values)
    }

    @Test fun kind2_failsSnapshotRendererNotReady() {
        val cb = snapshot.SnapshotCallback(); run(cb, 2)
        assertEquals("Failed to snapshot: OpenGLRenderer not ready.", cb.failure!!.message)
    }

    @Test fun kind3_closesResourceHandle() {
        var closed = 0; val h = work.ResourceHandle(Closeable { closed++ })
        // The second run on the same handle does not close it again.
        run(h, 3); run(h, 3); assertEquals(1, closed)
    }

    @Test fun kind4_cancelsAndDisposesDeferredWork() {
        val f = java.util.concurrent.CompletableFuture<Any>(); val w = work.DeferredWork(f)
        run(w, 4); assertTrue(w.cancelled && w.disposed && f.isCancelled)
    }

    @Test fun kind5_disposesChannelHandlers() {
        val a = job.Job(); val b = job.Job(); val ch = channel()
        ch.handlers = ValueMap<String, Any>().apply { put("a", a); put("b", b) }
        // A channel whose handlers were never set also runs without throwing.
        run(ch, 5); run(channel(), 5); assertTrue(a.disposed && b.disposed)
    }

    @Test fun kind6_reportsNetworkCapabilities() {
        val r = Recorder(); val context = RuntimeEnvironment.getApplication()
        run(network.NetworkTask(network.NetworkTask.Source(context), r), 6)
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        assertEquals(api.ApiWrapper.capabilitiesToMap(cm.getNetworkCapabilities(cm.activeNetwork)), r.values.single())
    }

    @Test fun kind7_cancelsAndDisposesJob() {
        var cleaned = 0; val j = job.Job { cleaned++ }; run(j, 7)
        assertTrue(j.cancelled); assertEquals(1, cleaned)
    }

    @Test fun kind8_disposesHolderValues() {
        val j = job.Job(); val h = holder.ValueHolder<Any>()
        // The first run finds no values and does nothing; after a map is set, its job is disposed.
        run(h, 8); h.values = ValueMap<String, Any>().apply { put("k", j) }; run(h, 8); assertTrue(j.disposed)
    }

    @Test fun kind9_showsSoftKeyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The EditText is the content view and holds focus before kind 9 runs.
        val view = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        run(view, 9)
        val imm = activity.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }

    @Test fun kind10_kind11_releaseValue() {
        var closed = 0; val c = Closeable { closed++ }
        // Both wrappers release the same Closeable, so the count reaches two.
        run(values.TypedValue(Closeable::class.java, c), 10); run(values.NamedValue("n", c), 11)
        assertEquals(2, closed)
    }

    @Test fun kind12_makesRequestForChannel() {
        val ch = channel(); val req = requester.Requester(); ch.requester = req
        run(ch, 12); assertSame(ch, req.pending.single().channel)
    }

    @Test fun kind13_shutsDownAllThenAwaits() {
        val list = arrayListOf<ExecutorService>(Executors.newSingleThreadExecutor(), Executors.newSingleThreadExecutor())
        run(list, 13); assertTrue(list.all { it.isTerminated })
        val bad = arrayListOf<Any>(Executors.newSingleThreadExecutor(), "x")
        assertThrows(ClassCastException::class.java) { run(bad, 13) }
        // The cast fails on the string, yet the executor before it is already shut down, so
        // shutdown goes element by element.
        assertTrue((bad[0] as ExecutorService).isShutdown)
    }

    @Test fun kind14_quitsAndJoinsHandlerThread() {
        val t = HandlerThread("t").apply { start() }; run(t, 14); assertFalse(t.isAlive)
    }

    @Test fun kind15_shutsDownExecutor() {
        val ex = Executors.newSingleThreadExecutor(); var interrupted = false
        ex.execute { try { Thread.sleep(10_000) } catch (e: InterruptedException) { interrupted = true } }
        // The short pause lets the sleeping task start; kind 15 must interrupt it and wait for
        // termination.
        Thread.sleep(50); run(ex, 15); assertTrue(ex.isTerminated && interrupted)
    }

    @Test fun kind16_finishesPendingHoverExit() {
        val v = ui.HoverView().apply { hoverExitPending = true; hovered = true }
        v.lastHoverEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0)
        // With an exit pending and a hover-exit as the last event, both flags clear.
        run(v, 16); assertFalse(v.hoverExitPending || v.hovered)
        v.lastHoverEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0f, 0f, 0); v.hovered = true
        // A hover-move last event leaves hovered set, and no last event throws.
        run(v, 16); assertTrue(v.hovered)
        v.lastHoverEvent = null; assertThrows(NullPointerException::class.java) { run(v, 16) }
    }

    @Test fun kind17_layoutThenSemantics() {
        val steps = ArrayList<Boolean>(); val p = ui.LayoutPipeline { steps.add(it) }
        run(p, 17); assertEquals(listOf(true), steps); assertEquals(1, p.semanticsChecks); assertFalse(p.needsSemantics)
        val failing = ui.LayoutPipeline { error("layout") }
        // When layout throws, the error propagates and needsSemantics stays set.
        assertThrows(IllegalStateException::class.java) { run(failing, 17) }; assertTrue(failing.needsSemantics)
    }

    @Test fun kind18_runsOneQueuedItemAndReposts() {
        val posted = ArrayList<Runnable>(); val s = executor.SerialExecutor { posted.add(it) }
        val ran = ArrayList<Int>(); s.queue.add(Runnable { ran.add(1) }); s.queue.add(Runnable { ran.add(2) })
        // Only the first queued runnable runs, and one further runnable is posted.
        run(s, 18); assertEquals(listOf(1), ran); assertEquals(1, posted.size)
        // With the running flag already set, nothing runs.
        s.running.set(true); run(s, 18); assertEquals(listOf(1), ran)
    }

    @Test fun else19_flushesPendingSubscriptionKeys() {
        val subs = registry.Subscriptions(); val got = ArrayList<Any?>(); val k1 = registry.Key("k1")
        subs.entries[k1] = registry.Registration(k1) { got.add(it) }
        val h = subscription.SubscriptionHolder<Any>(subs); h.post(k1, "v"); h.post(registry.Key("k2"), "w")
        run(h, 19); assertTrue(got.isEmpty())
        // Once a subscriber exists, the pending value for k1 arrives; k2 has no registration.
        h.subscriber = Any(); run(h, 19); assertEquals(listOf<Any?>("v"), got)
        // With the pending keys replaced by a set holding only k2, the new k1 value is not
        // delivered.
        h.pendingKeys = hashSetOf(registry.Key("k2")); h.post(k1, "z"); run(h, 19); assertEquals(1, got.size)
    }
}
