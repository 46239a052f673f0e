/*
 * Drives CallbackRunnable, which is built from a target, three arguments and an integer tag and,
 * when run, takes a different action for each tag. Every test builds and runs one instance on the
 * test thread, so most effects can be checked as soon as run returns. The exception is tag 8,
 * which posts to the main looper and has to be idled. Callbacks record what they see in the shared
 * got list. The tag 9, 10 and 42 cases show that a tag with no branch of its own falls through to
 * the capture-failure action.
 */
package com.valsaza.webrtc.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import channel.MethodResult;
import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
    /**
     * JUnit creates a new test instance for each method, so this list starts empty in every test.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * An in-memory messenger that the tag 3 and tag 4 tests use to create channels and catch
     * outgoing messages.
     */
    private final host.EngineHost.Messenger messenger = new host.EngineHost.Messenger();

    /**
     * Builds and runs in one step on the calling thread, so the callback has already fired by the
     * time this returns.
     */
    private static void run(Object r, Object a, Object b, Object c, int tag) {
        new CallbackRunnable(r, a, b, c, tag).run();
    }

    @Test public void tag0_deliversErrorToResult() {
        // The code and message are concatenated, so "E1" and "boom" give "E1boom", and the null
        // details are ignored.
        run(new AnyThreadResult(new MethodResult() {
            public void success(Object v) {}
            public void error(String code, String msg, Object details) { got.add(code + msg); }
            public void notImplemented() {}
        }), "E1", "boom", null, 0);
        assertEquals(List.of("E1boom"), got);
    }

    @Test public void tag1_deliversErrorToSink() {
        run(new AnyThreadSink(new EventChannel.EventSink() {
            public void success(Object v) {}
            public void error(String code, String msg, Object details) { got.add(code + msg); }
            public void endOfStream() {}
        }), "E1", "boom", null, 1);
        assertEquals(List.of("E1boom"), got);
    }

    /**
     * Tag 2 reads the target as an activity and the first argument as an offering identifier, and
     * the started activity's intent carries that identifier under "offering_identifier".
     */
    @Test public void tag2_presentsPaywall() {
        androidx.fragment.app.p0_2 activity = Robolectric.buildActivity(androidx.fragment.app.p0_2.class).setup().get();
        com.revenuecat.purchases.hybridcommon.ui.PresentPaywallOptions options = new com.revenuecat.purchases.hybridcommon.ui.PresentPaywallOptions(null);
        run(activity, "offering", options, options, 2);
        assertEquals("offering", shadowOf(activity).getNextStartedActivity().getStringExtra("offering_identifier"));
    }

    @Test public void tag3_schedulesRequestOnTarget() {
        scheduling.ScheduledTarget target = new scheduling.ScheduledTarget();
        app.camera.PigeonChannel channel = new app.camera.PigeonChannel(messenger, "c", new cameraapi.ApiCodec(4, null), null, false);
        // Runnable::run works as an executor that runs tasks inline, so the request's task has
        // already run when run returns.
        run(target, new scheduling.ScheduleRequest(() -> got.add("ran")), (java.util.concurrent.Executor) Runnable::run, channel, 3);
        assertEquals(List.of("ran"), got);
        // The channel passed as the third argument is recorded on the target.
        assertEquals(List.of(channel), target.channels);
    }

    @Test public void tag4_forwardsFormResubmissionForKnownClient() {
        registry.ApiRegistrar registrar = new registry.ApiRegistrar(messenger);
        app.task.WebViewClientHost client = new app.task.WebViewClientHost(new app.task.WebViewClientApi(registrar));
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", (m, reply) -> got.add(registrar.getCodec().decodeMessage(m)));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        Message a = Message.obtain(), b = Message.obtain();
        // While the client is not yet in the instance manager, tag 4 sends nothing to the
        // onFormResubmission channel.
        run(client, webView, a, b, 4);
        assertTrue(got.isEmpty());
        // Once the client is registered, the decoded message is the list client, webView, a, b, in
        // that order.
        registrar.instanceManager.addHostCreatedInstance(client);
        run(client, webView, a, b, 4);
        assertEquals(List.of(Arrays.asList(client, webView, a, b)), got);
        // A null WebView throws NullPointerException rather than sending a message.
        assertThrows(NullPointerException.class, () -> run(client, null, a, b, 4));
    }

    @Test public void tag8_prewarmsRecordingAndPostsOutcome() {
        org.webrtc.audio.JavaAudioDeviceModule adm = new org.webrtc.audio.JavaAudioDeviceModule();
        livekit.LiveKitPluginHost host = new livekit.LiveKitPluginHost();
        listeners.ResultListener listener = got::add;
        run(adm, new org.webrtc.audio.AudioProcessingOptions(), host, listener, 8);
        // The first outcome is fixed when run returns: it still reports true even though the flag
        // is cleared before the looper runs.
        adm.recordingAvailable = false;
        run(adm, null, host, listener, 8);
        // Tag 8 posts its outcome to the main looper, and idling delivers both posts in order,
        // giving true then false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), got);
    }

    @Test public void tag9_tag10_forwardCaptureOutcomes() {
        dispatch.CaptureCallbackDispatcher dispatcher = new dispatch.CaptureCallbackDispatcher(new CameraCaptureSession.CaptureCallback() {
            @Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { got.add("completed"); }
            @Override public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { got.add("failed"); }
        });
        // Tag 9 reaches onCaptureCompleted, while tag 10 and any unmatched tag, such as 42, reach
        // onCaptureFailed.
        run(dispatcher, null, null, null, 9);
        run(dispatcher, null, null, null, 10);
        run(dispatcher, null, null, null, 42);
        assertEquals(List.of("completed", "failed", "failed"), got);
    }
}
