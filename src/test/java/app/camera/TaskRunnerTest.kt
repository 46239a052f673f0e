/*
 * Drives TaskRunner, whose run() performs one of many small tasks chosen by the kind given after
 * its values, with one test per kind or small group of kinds. Most tests go through the run
 * helper, which passes three values and a kind, while a few use TaskRunner constructors with other
 * argument counts directly. The inline direct executor lets effects be asserted right after run(),
 * and got collects what callbacks report, in call order.
 */
package app.camera

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.OperationInfo
import androidx.fragment.app.TransitionFragment
import androidx.lifecycle.LiveValue
import camera.DynamicRange
import capture.CaptureConfig
import cameraimpl.CameraInfoInternal
import cameraimpl.CaptureDispatcher
import cameraimpl.ResultForwarder
import cameraimpl.SurfaceUpdateController
import concurrent.Completer
import encoder.EncoderCallback
import encoder.EncoderCallbackDispatcher
import encoder.EncoderError
import encoder.EncoderObservable
import gl.GlProcessor
import gl.GlRenderer
import media.AudioSource
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    /**
     * JUnit creates a fresh test instance for each test method, so every test starts with this
     * list empty.
     */
    private val got = ArrayList<Any?>()
    private val direct = Executor { it.run() }
    private fun run(a: Any?, b: Any?, c: Any?, kind: Int) = TaskRunner(a, b, c, kind).run()

    /**
     * Each Recorder gets a factory that builds a new encoder on every call, the inline executor
     * and a MediaSpec wrapping null.
     */
    private fun recorder() = Recorder(EncoderFactory { _, _ -> encoder() }, direct, MediaSpec(null))

    @Test fun kind0_configuresNewEncoderSessionForRequest() {
        // With applyDataSpaceQuirk set and the quirk in the current set, the new session reaches
        // state 3 holding the request, and the encoder config's data space is FALLBACK.
        // QuirkSet.current is global, so the finally restores an empty set for other tests.
        val rec = recorder().apply { applyDataSpaceQuirk = true }
        val h = SurfaceRequestHandler(rec); val req = camera.SurfaceRequest(android.util.Size(1280, 720), DynamicRange(1, 8), android.util.Range(30, 30))
        val old = rec.videoEncoderSession
        quirks.QuirkSet.current = quirks.QuirkSet(listOf(androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk()))
        try { run(h, req, null, 0) } finally { quirks.QuirkSet.current = quirks.QuirkSet(emptyList()) }
        val s = rec.videoEncoderSession; assertNotSame(old, s); assertEquals(3, s.state); assertSame(req, s.surfaceRequest)
        assertEquals("video/avc", rec.videoEncoderConfig!!.mimeType); assertEquals(encoder.VideoEncoderDataSpace.FALLBACK, rec.videoEncoderConfig!!.dataSpace)
        assertNotNull(rec.videoEncoder); assertNotNull(s.releasedFuture)
        // Once the request is marked serviced, running it again keeps the same session.
        req.serviced.set(null); run(h, req, null, 0); assertSame(s, rec.videoEncoderSession)
        val other = camera.SurfaceRequest(android.util.Size(1, 1), DynamicRange(1, 8), android.util.Range(30, 30))
        // A different request while the session is in state 9 throws IllegalStateException.
        s.state = 9; assertThrows(IllegalStateException::class.java) { run(h, other, null, 0) }
        // This executor only stores runnables in got without running them, so configuration never
        // finishes: the session stays in state 1 and a repeated request reuses it.
        val slow = Recorder(EncoderFactory { _, _ -> encoder() }, Executor { got.add(it) }, MediaSpec(null)); val hs = SurfaceRequestHandler(slow)
        run(hs, other, null, 0); val configuring = slow.videoEncoderSession; assertEquals(1, configuring.state)
        run(hs, other, null, 0); assertSame(configuring, slow.videoEncoderSession)
    }

    @Test fun kind1_cancelsSurfaceUpdateListenerOnMainThread() {
        // On the main thread the flag is set and the listener leaves both the registry and the
        // pending list. From another thread run throws IllegalStateException and leaves its flag
        // false.
        val flag = AtomicBoolean(); val ctrl = SurfaceUpdateController(); val l = SurfaceUpdateListener { }
        ctrl.addListener(l); run(flag, ctrl, l, 1)
        assertTrue(flag.get()); assertTrue(ctrl.registry.listeners.isEmpty()); assertTrue(ctrl.pendingListeners.isEmpty())
        val off = AtomicBoolean(); var err: Throwable? = null
        Thread { err = runCatching { run(off, ctrl, l, 1) }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(err is IllegalStateException); assertFalse(off.get())
    }

    @Test fun kind2_endsTransitionThenNotifiesOperation() {
        // Kind 2 ends the pending view transition on the removed child, leaving box with no
        // children, and then reports op through its OperationInfo callback.
        val box = FrameLayout(RuntimeEnvironment.getApplication()); val child = View(box.context)
        box.addView(child); box.startViewTransition(child); box.removeView(child)
        val op = androidx.fragment.app.f_2(OperationInfo { got.add(it) })
        run(box, child, op, 2); assertEquals(0, box.childCount); assertEquals(listOf<Any?>(op), got)
    }

    @Test fun kind3_asksPoppedOrLeftFragment() {
        // The boolean in n_2 decides which fragment is asked for its enter-transition callback:
        // true asks the second and false the first, so got records 2 and then 1.
        fun frag(n: Int) = androidx.fragment.app.h2_2(object : TransitionFragment() {
            override fun getEnterTransitionCallback(): Any? = got.add(n)
        })
        run(frag(1), frag(2), androidx.fragment.app.n_2(true), 3); run(frag(1), frag(2), androidx.fragment.app.n_2(false), 3)
        assertEquals(listOf<Any?>(2, 1), got)
    }

    @Test fun kind4to8and21_handValuesOnToTheirHelpers() {
        // Kind 4 reports false to the callback for the given connection and flag, and kind 5
        // reports exactly one value. Kind 6 warms the listed assets, kind 7 stores the surface on
        // the owner and counts the latch down, and kind 8 sends an event whose first entry is the
        // id.
        run(billing.BillingConnection(), AtomicBoolean(), com.revenuecat.purchases.interfaces.Callback<Boolean> { got.add(it) }, 4)
        run(com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher(), RuntimeEnvironment.getApplication(), attribution.DeviceIdentifiersCallback { got.add(it) }, 5)
        assertEquals(listOf<Any?>(false), got.take(1)); assertEquals(2, got.size)
        val warmer = com.revenuecat.purchases.paywalls.PaywallAssetWarmer(); run(com.revenuecat.purchases.paywalls.PaywallAssetWarming(), warmer, listOf("a"), 6)
        val owner = com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner(); val latch = CountDownLatch(1)
        val surface = android.view.Surface(android.graphics.SurfaceTexture(0)); run(owner, surface, latch, 7)
        val plugin = com.revenuecat.purchases_flutter.PurchasesFlutterPlugin(); run(plugin, "id", 1, 8)
        assertEquals(listOf<Any>("a"), warmer.warmed); assertSame(surface, owner.surface); assertEquals(0L, latch.count); assertEquals("id", plugin.sentEvents[0][0])
        // Each plane holds a single byte, so kind 21 writes three bytes to the renderer's output
        // for the 1x1 frame and then releases the frame.
        val plane = { java.nio.ByteBuffer.wrap(byteArrayOf(1)) }
        val buf = object : org.webrtc.VideoFrame.I420Buffer { override fun getWidth() = 1; override fun getHeight() = 1
            override fun getDataY() = plane(); override fun getDataU() = plane(); override fun getDataV() = plane() }
        val frame = org.webrtc.VideoFrame(buf); val r = org.webrtc.VideoFileRenderer(); run(r, buf, frame, 21)
        assertEquals(3, r.output.size()); assertTrue(frame.released)
    }

    @Test fun kind9_registersCallbackBeforeStart() {
        // The executor and callback are stored only while the source is neither started nor
        // released. A started source throws without storing the callback, and a released one
        // ignores the call without throwing.
        val rec = recorder(); val cb = RecorderCallback(SurfaceRequestHandler(rec), 2, rec.videoEncoderSession)
        val s = AudioSource(); run(s, direct, cb, 9); assertSame(direct, s.callbackExecutor); assertSame(cb, s.callback)
        val started = AudioSource().apply { state = AudioSource.State.STARTED }
        assertThrows(IllegalStateException::class.java) { run(started, direct, cb, 9) }; assertNull(started.callback)
        val released = AudioSource().apply { state = AudioSource.State.RELEASED }; run(released, direct, cb, 9); assertNull(released.callback)
    }

    @Test fun kind10_setsStreamCallbackAndRegistersRecordingCallbackOnce() {
        // Running twice keeps the first recording callback, so it is registered only once. After
        // the stream is started the call throws and the earlier callback stays in place.
        val rec = android.media.AudioRecord(android.media.MediaRecorder.AudioSource.MIC, 16000, android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, 4096)
        val h = media.AudioStreamHolder(media.AudioStream(rec)); val cb = object : AudioStreamCallback { override fun onSilenceStateChanged(silenced: Boolean) {} }
        val ex = executors.SequentialExecutor(direct); run(h, cb, ex, 10); val first = h.stream.recordingCallback; run(h, cb, ex, 10)
        assertSame(cb, h.stream.callback); assertSame(ex, h.stream.callbackExecutor); assertSame(first, h.stream.recordingCallback); assertNotNull(first)
        h.stream.started.set(true); assertThrows(IllegalStateException::class.java) { run(h, null, null, 10) }; assertSame(cb, h.stream.callback)
    }

    @Test fun kind11_startsWebViewManuallyWithoutFeatures() {
        // Kind 11 posts its work to the main looper, so the callback sees nothing until the looper
        // is idled and then receives exactly one value.
        val cb = com.revenuecat.purchases.ui.revenuecatui.components.webview.`PaywallWebViewStartUp$requestStartUp$1` { got.add(it) }
        run(null, cb, RuntimeEnvironment.getApplication(), 11); assertTrue(got.isEmpty())
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); assertEquals(1, got.size)
    }

    @Test fun kind12_reportsMissingFontProvider() {
        // Here no font provider is found, so the load fails through onFailed with that message,
        // and the pool handed in is shut down afterwards.
        val pool = java.util.concurrent.ThreadPoolExecutor(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS, java.util.concurrent.LinkedBlockingQueue())
        val cb = object : support.LoadCallback() {
            override fun onLoaded(result: Any?) { got.add(result) }
            override fun onFailed(error: Throwable?) { got.add(error?.message) }
        }
        run(emoji.FontLoaderTask(RuntimeEnvironment.getApplication()), cb, pool, 12)
        assertEquals(listOf<Any?>("EmojiCompat font provider not available on this device."), got); assertTrue(pool.isShutdown)
    }

    @Test fun kind13_dispatchesEncoderError() {
        val cb = object : EncoderCallback {
            override fun onEncodeStart() {}
            override fun onEncodeError(error: EncoderError) { got.add(error) }
        }
        // The four-argument form with 0 delivers an EncoderError built from the message and the
        // cause to the dispatcher's callback.
        val cause = IOException(); TaskRunner(EncoderCallbackDispatcher(cb, direct), 0, "codec failed", cause).run()
        val e = got.single() as EncoderError; assertEquals("codec failed", e.message); assertSame(cause, e.cause)
    }

    /**
     * Each call wraps a new MediaCodec created by name, so every test gets its own encoder and
     * state.
     */
    private fun encoder() = encoder.Encoder("Enc", android.media.MediaCodec.createByCodecName("c2.test.encoder"), "buffers")

    @Test fun kind14_finishesStopThenRestartsOrReleases() {
        // From state 5 the encoder ends in state 2 with its codec reset marked done. From state 6
        // with one queued item, the runnable moves it to 7 and the final state is 8.
        val e = encoder().apply { state = 5 }; run(e, arrayListOf<Any?>(), Runnable { }, 14)
        assertEquals(2, e.state); assertTrue(e.codecResetDone)
        val r = encoder().apply { state = 6 }; run(r, arrayListOf<Any?>("b"), Runnable { r.state = 7 }, 14)
        assertEquals(8, r.state)
    }

    @Test fun kind16_postsStartCallbackUnlessReleased() {
        val cb = object : EncoderCallback {
            override fun onEncodeStart() { got.add("start") }
            override fun onEncodeError(error: EncoderError) {}
        }
        // Only the first call reaches onEncodeStart. An executor that rejects the task does not
        // make run throw, and once the encoder is in state 8 nothing is posted.
        val relay = encoder.EncoderCallbackRelay(encoder()); val d = EncoderCallbackDispatcher(cb, direct)
        run(relay, direct, d, 16); run(relay, Executor { throw java.util.concurrent.RejectedExecutionException() }, d, 16)
        relay.encoder.state = 8; run(relay, direct, d, 16); assertEquals(listOf<Any?>("start"), got)
    }

    @Test fun kind15_addsObserverAndSendsCurrentValue() {
        // The observer is stored with its executor and immediately receives the current value "V".
        val o = EncoderObservable("V"); val obs = cameraimpl.StateObserver { got.add(it) }
        run(o, obs, direct, 15); assertSame(direct, o.observers[obs]); assertEquals(listOf<Any?>("V"), got)
    }

    @Test fun kind17_forwardsResultsOrError() {
        val f = ResultForwarder(object : ResultForwarder.ResultCallback {
            override fun onResult(results: List<*>?) { got.add(results) }
            override fun onError(error: Throwable) { got.add(error) }
        })
        // A null first argument forwards the results list to onResult, and a throwable in that
        // place goes to onError instead.
        val e = IOException(); run(null, f, listOf("r"), 17); run(e, f, listOf("r"), 17)
        assertEquals(listOf<Any?>(listOf("r"), e), got)
    }

    @Test fun kind18_observesCameraStateById() {
        // Only the camera whose id matches is observed: id "9" adds nothing, and observing "1"
        // twice with the same observer still yields one delivery of its value 1.
        val infos = arrayListOf(CameraInfoInternal("0", LiveValue(0)), CameraInfoInternal("1", LiveValue(1)))
        val obs = androidx.lifecycle.d0_2 { got.add(it) }
        run(infos, obs, "1", 18); run(infos, obs, "9", 18); run(infos, obs, "1", 18)
        assertEquals(listOf<Any?>(1), got)
    }

    @Test fun kind19and20_removeRendererListeners() {
        // Each removal takes its listener out and counts the latch down once, so the two removals
        // bring 2 down to 0.
        val r = org.webrtc.EglRenderer(); val fl = org.webrtc.EglRenderer.FrameListener { }; val rl = org.webrtc.EglRenderer.RenderListener { }
        r.frameListeners.add(fl); r.renderListeners.add(rl); val latch = CountDownLatch(2)
        run(r, latch, fl, 19); run(r, latch, rl, 20)
        assertTrue(r.frameListeners.isEmpty() && r.renderListeners.isEmpty()); assertEquals(0, latch.count)
    }

    @Test fun kind22and23_sendClientCallbacksOnlyForTrackedProxy() {
        // The fake messenger records the last dotted segment of each channel name. Neither kind
        // sends anything until the proxy is registered in the instance manager. After that, kind
        // 22 sends onReceivedClientCertRequest and kind 23 sends requestLoading.
        val bus = object : messaging.BinaryMessenger {
            override fun send(channel: String, message: java.nio.ByteBuffer?, callback: messaging.BinaryMessenger.BinaryReply?) { got.add(channel.substringAfterLast('.')) }
            override fun setMessageHandler(channel: String, handler: messaging.BinaryMessenger.BinaryMessageHandler?) {}
        }
        val reg = registry.ApiRegistrar(bus); val proxy = webviewbridge.WebViewClientProxy(app.task.WebViewClientApi(reg))
        run(proxy, null, null, 22); run(proxy, null, null, 23); assertTrue(got.isEmpty())
        reg.instanceManager.addHostCreatedInstance(proxy); run(proxy, null, null, 22); run(proxy, null, null, 23)
        assertEquals(listOf<Any?>("onReceivedClientCertRequest", "requestLoading"), got)
    }

    @Test fun kind24_createsSwitchOnceAndStartsIt() {
        // The first call creates the audio switch, attaches l1 and starts both the manager and the
        // switch. A second call with a new listener keeps the existing switch and its first
        // listener.
        val mgr = webrtcaudio.AudioSwitchManager(RuntimeEnvironment.getApplication())
        val l1 = webrtcaudio.AudioDeviceListener { _, _ -> }; val prefs = webrtcaudio.PreferredDevices(emptyList())
        run(mgr, l1, prefs, 24); val sw = mgr.audioSwitch!!
        run(mgr, webrtcaudio.AudioDeviceListener { _, _ -> }, prefs, 24)
        assertTrue(sw is audioswitch.ModernAudioSwitch); assertSame(sw, mgr.audioSwitch)
        assertSame(l1, sw.audioDeviceListener); assertTrue(mgr.started && sw.started)
    }

    @Test fun kind25_stopsRecordingAndReplies() {
        // The first run stops recording and replies success. With recording unavailable the second
        // replies an error with that message. Replies go through the main-looper handler, so they
        // are checked only after idling it.
        val res = object : channel.MethodResult {
            override fun success(result: Any?) { got.add("ok") }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got.add(errorMessage) }
            override fun notImplemented() {}
        }
        val adm = org.webrtc.audio.JavaAudioDeviceModule().apply { recording = true }
        val ctrl = webrtcaudio.RecordingController(android.os.Handler(android.os.Looper.getMainLooper()))
        run(adm, ctrl, res, 25); adm.recordingAvailable = false; run(adm, ctrl, res, 25)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(adm.recording); assertEquals(listOf<Any?>("ok", "No audio recording device"), got)
    }

    @Test fun kind26and27_submitConvertedConfig() {
        // Both kinds submit the config to the dispatcher. Kind 26 hands the listener a list
        // holding the config, and kind 27 signals completion.
        val d = CaptureDispatcher(); val cfg = CaptureConfig(1, emptyList())
        TaskRunner(d, null, cfg, shared.CaptureListener { got.add(it) }, 26).run()
        TaskRunner(d, cfg, emoji.CompletionListener { got.add("done") }, 27).run()
        assertEquals(listOf<Any?>(cfg, cfg), d.submitted); assertEquals(listOf<Any?>(listOf(cfg), "done"), got)
    }

    @Test fun kind28_initsRendererAndCompletes() {
        // The three-argument form initialises the renderer with the range and completes with null.
        // A second initialisation on the same processor fails the completer with an
        // IllegalStateException cause.
        val p = GlProcessor(GlRenderer()); val ok = Completer.create(null); val range = DynamicRange(1, 8)
        TaskRunner(p, range, ok).run(); assertNull(ok.future.get()); assertEquals(range, p.renderer.dynamicRange)
        val failed = Completer.create(null); TaskRunner(p, range, failed).run()
        assertTrue(assertThrows(ExecutionException::class.java) { failed.future.get() }.cause is IllegalStateException)
    }

    @Test fun else_runsOneRunnableByReleased() {
        // Kinds with no branch of their own, here 29 and -1, run the second runnable while the
        // processor is not released and the first once it is.
        val p = GlProcessor(GlRenderer()); run(p, Runnable { got.add("r") }, Runnable { got.add("o") }, 29)
        p.released = true; run(p, Runnable { got.add("r") }, Runnable { got.add("o") }, -1)
        assertEquals(listOf<Any?>("o", "r"), got)
    }
}
