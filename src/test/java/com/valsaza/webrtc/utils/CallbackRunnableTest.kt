package com.valsaza.webrtc.utils

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import channel.MethodResult
import io.flutter.plugin.common.EventChannel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackRunnableTest {
    private val got = ArrayList<Any?>()
    private val messenger = host.EngineHost.Messenger()
    private fun run(r: Any?, a: Any?, b: Any?, c: Any?, tag: Int) = CallbackRunnable(r, a, b, c, tag).run()

    @Test fun tag0_deliversErrorToResult() {
        val result = object : MethodResult {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got.add(errorCode + errorMessage) }
            override fun notImplemented() {}
        }
        run(AnyThreadResult(result), "E1", "boom", null, 0); assertEquals(listOf<Any?>("E1boom"), got)
    }

    @Test fun tag1_deliversErrorToSink() {
        val sink = object : EventChannel.EventSink {
            override fun success(event: Any?) {}
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { got.add(errorCode + errorMessage) }
            override fun endOfStream() {}
        }
        run(AnyThreadSink(sink), "E1", "boom", null, 1); assertEquals(listOf<Any?>("E1boom"), got)
    }

    @Test fun tag2_presentsPaywall() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.p0_2::class.java).setup().get()
        val options = com.revenuecat.purchases.hybridcommon.ui.PresentPaywallOptions(null)
        run(activity, "offering", options, options, 2)
        assertEquals("offering", shadowOf(activity).nextStartedActivity.getStringExtra("offering_identifier"))
    }

    @Test fun tag3_schedulesRequestOnTarget() {
        val target = scheduling.ScheduledTarget(); val channel = app.camera.PigeonChannel(messenger, "c", cameraapi.ApiCodec(4), null, false)
        run(target, scheduling.ScheduleRequest { got.add("ran") }, java.util.concurrent.Executor { it.run() }, channel, 3)
        assertEquals(listOf<Any?>("ran"), got); assertEquals(listOf(channel), target.channels)
    }

    @Test fun tag4_forwardsFormResubmissionForKnownClient() {
        val registrar = registry.ApiRegistrar(messenger); val client = app.task.WebViewClientHost(app.task.WebViewClientApi(registrar))
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission") { m, _ -> got.add(registrar.codec.decodeMessage(m)) }
        val webView = WebView(ApplicationProvider.getApplicationContext()); val a = Message.obtain(); val b = Message.obtain()
        run(client, webView, a, b, 4); assertTrue(got.isEmpty())
        registrar.instanceManager.addHostCreatedInstance(client)
        run(client, webView, a, b, 4); assertEquals(listOf(listOf(client, webView, a, b)), got)
        assertThrows(NullPointerException::class.java) { run(client, null, a, b, 4) }
    }

    @Test fun tag8_prewarmsRecordingAndPostsOutcome() {
        val adm = org.webrtc.audio.JavaAudioDeviceModule(); val host = livekit.LiveKitPluginHost()
        val listener = listeners.ResultListener { got.add(it) }
        run(adm, org.webrtc.audio.AudioProcessingOptions(), host, listener, 8)
        adm.recordingAvailable = false; run(adm, null, host, listener, 8)
        shadowOf(Looper.getMainLooper()).idle(); assertEquals(listOf<Any?>(true, false), got)
    }

    @Test fun tag9_tag10_forwardCaptureOutcomes() {
        val callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(s: CameraCaptureSession?, r: CaptureRequest?, t: TotalCaptureResult?) { got.add("completed") }
            override fun onCaptureFailed(s: CameraCaptureSession?, r: CaptureRequest?, f: CaptureFailure?) { got.add("failed") }
        }
        val dispatcher = dispatch.CaptureCallbackDispatcher(callback)
        run(dispatcher, null, null, null, 9); run(dispatcher, null, null, null, 10); run(dispatcher, null, null, null, 42)
        assertEquals(listOf<Any?>("completed", "failed", "failed"), got)
    }
}
