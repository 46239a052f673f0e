/*
 * Covers TypedCallback, one class that implements many callback interfaces; several of its methods
 * choose their action from the integer kind given with the owner, and one constructor takes a
 * state object instead of a kind. Each test wraps a small owner and calls the single method it is
 * meant for. For the channel-reply kinds 21 to 28 and the default kind, f follows one rule: an
 * empty list reply is success (Unit), a list of code, message and details is an error, and null is
 * a channel failure whose message names the channel. Kinds that post to the main looper need the
 * looper idled before their result can be seen.
 */
package dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.revenuecat.purchases.ui.revenuecatui.activity.*;
import com.revenuecat.purchases.ui.revenuecatui.components.webview.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TypedCallbackTest {
    /** Runs f(reply) for kind and returns the boxed outcome the callback got. */
    private static Object reply(int kind, Object reply) {
        // Captures the unwrapped value that the callback receives, so tests can compare success,
        // error and channel-failure outcomes directly.
        Object[] got = new Object[1];
        new TypedCallback(new mb.t_2(r -> got[0] = ((ub.l_2) r).a), kind).f(reply);
        return got[0];
    }

    /**
     * A null reply gives a channel failure; this returns its message so the kind tests can check
     * which channel it names.
     */
    private static String channelError(int kind) {
        return ((mb.l_2) ((ub.k_2) reply(kind, null)).a).b;
    }

    @Test
    public void webMessage_forwardedToBridge() {
        WebViewJavaScriptBridge bridge = new WebViewJavaScriptBridge();
        g7.f_2 proxy = new g7.f_2();
        // The bridge gets the message text "hi", and the reply proxy gets the same text with
        // "received:" in front.
        new TypedCallback(bridge, 0).a(null, new f7.b_2("hi"), Uri.parse("https://x"), true, proxy);
        assertEquals(List.of("hi"), bridge.messages);
        assertEquals(List.of("received:hi"), proxy.a);
    }

    @Test
    public void apply_looksUpLong() {
        h1.y_2 y = new h1.y_2();
        y.a.put(5L, "five");
        assertEquals("five", new TypedCallback(y, 0).apply_2(5L));
        // A null key throws NullPointerException instead of returning null.
        assertThrows(NullPointerException.class, () -> new TypedCallback(y, 0).apply_2(null));
    }

    @Test
    public void handler_addsInstanceByIdentifierAndReplies() {
        webview.WeakRefCleaner manager = new webview.WeakRefCleaner(null);
        List<Object> replies = new ArrayList<>();
        TypedCallback handler = new TypedCallback(new mb.c_2(manager), 0);
        // The first call with identifier 7 replies with a one-element list holding null and
        // registers a new instance under 7.
        handler.b(List.of(7L), new a1.i0_2(r -> replies.add(r)));
        assertEquals(Collections.singletonList(null), replies.get(0));
        assertTrue(manager.getInstance(7L) instanceof mb.b_2);
        // Reusing identifier 7 replies with an error list whose first entry is
        // "IllegalArgumentException", instead of replacing the instance.
        handler.b(List.of(7L), new a1.i0_2(r -> replies.add(r)));
        assertEquals("IllegalArgumentException", ((List<?>) replies.get(1)).get(0));
        // A null argument list throws NullPointerException to the caller rather than sending an
        // error reply.
        assertThrows(NullPointerException.class, () -> handler.b(null, new a1.i0_2(r -> replies.add(r))));
    }

    @Test
    public void kind9_deliversStartUpResultAtOnce() {
        List<g7.q_2> got = new ArrayList<>();
        g7.q_2 r = new g7.q_2(true, null);
        // Kind 9 hands the result straight to the listener, without posting it.
        new TypedCallback(new PaywallWebViewStartUp$requestStartUp$1(got::add), 9).postResult(r);
        assertEquals(List.of(r), got);
    }

    @Test
    public void otherKinds_postResultToOwnerOnMainThread() {
        List<g7.q_2> got = new ArrayList<>();
        TypedCallback owner = new TypedCallback(new PaywallWebViewStartUp$requestStartUp$1(got::add), 9);
        // Any other kind posts the result to its owner on the main looper, so nothing arrives
        // until the looper is idled; then the kind 9 owner forwards it.
        new TypedCallback(owner, 0).postResult(new g7.q_2(false, "e"));
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("e", got.get(0).b);
    }

    @Test
    public void kind8_countsFrameAndTakesImage() {
        d0.n1_2 n = new d0.n1_2();
        j0.l1_2 reader = new j0.l1_2();
        d0.i1_2 image = new d0.i1_2(1);
        reader.offer(image);
        // Kind 8 counts one frame and keeps the image it took from the reader.
        new TypedCallback(n, 8).d(reader);
        assertEquals(1, n.c);
        assertSame(image, n.b);
    }

    @Test
    public void captureNode_takesImageOrFailsPendingRequest() {
        a4.b_2 node = new a4.b_2(new i0.p_2(7), null);
        j0.l1_2 reader = new j0.l1_2();
        // With no image in the reader, the node records a failure that carries the request id 7
        // and the message "Failed to acquire latest image".
        new TypedCallback(node, 0).d(reader);
        i0.e_2 failure = (i0.e_2) node.errors.get(0);
        assertEquals(7, failure.a);
        assertEquals("Failed to acquire latest image", failure.b.getMessage());
        reader.offer(new d0.i1_2(2));
        // Once an image is offered, the node stores it instead of recording a second failure.
        new TypedCallback(node, 0).d(reader);
        assertEquals(1, node.images.size());
        node.a = null;
        reader.offer(new d0.i1_2(3));
        // After node.a is set to null, a further image adds no new failure.
        new TypedCallback(node, 0).d(reader);
        assertEquals(1, node.errors.size());
    }

    @Test
    public void e_replacesHeldState() {
        a1.u0_2 holder = new a1.u0_2();
        d0.k_2 second = new d0.k_2(2, 0);
        new TypedCallback(holder, 0).e(new d0.k_2(1, 0));
        new TypedCallback(holder, 0).e(second);
        // Each call to e replaces the held state, so the last value passed in wins.
        assertSame(second, holder.u);
    }

    @Test
    public void kind11_keyEventReplyDecidesHandled() throws Exception {
        j0.r0_2 responder = new j0.r0_2();
        TypedCallback cb = new TypedCallback(new qb.w_2(null, responder), 11);
        // Kind 11 answers true only when the reply JSON has "handled" set to true; a missing key
        // gives false, and a reply that is not JSON throws ClassCastException.
        cb.f(new JSONObject("{\"handled\":true}"));
        assertTrue(responder.answer());
        cb.f(new JSONObject("{}"));
        assertFalse(responder.answer());
        assertThrows(ClassCastException.class, () -> cb.f("x"));
    }

    @Test
    public void kind19_cameraRemovalFailureIsOnlyLogged() {
        host.EngineHost engine = Robolectric.buildActivity(com.theagrostore.chess_mvp.MainActivity.class).setup().get().getEngine();
        String prefix = "dev.flutter.pigeon.camera_android_camerax.";
        cameraapi.ApiCodec codec = new cameraapi.ApiCodec(0, null);
        app.camera.PigeonChannel remove = new app.camera.PigeonChannel(engine.dartMessenger, prefix + "PigeonInternalInstanceManager.removeStrongReference", codec, null, false);
        List<Object> sent = new ArrayList<>();
        // The fake Dart side answers success only for identifier 42 and an error list for any
        // other, so only 43 should fail.
        remove.setMessageHandler((m, r) -> { sent.add(m); r.onResult(m.equals(List.of(42L)) ? Collections.singletonList(null) : List.of("c", "m", "d")); });
        for (long id : new long[] {42L, 43L}) {
            new app.camera.PigeonChannel(engine.dartMessenger, prefix + "DeviceOrientationManager.pigeon_defaultConstructor", codec, null, false).send(List.of(id), null);
            remove.send(List.of(id), sent::add);
        }
        // Garbage collection and the removal messages it triggers have no fixed timing, so this
        // loop forces GC and advances the main looper by three seconds, up to 20 times, until four
        // entries are recorded.
        for (int i = 0; i < 20 && sent.size() < 4; i++) { System.gc(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); }
        // The order of the last two entries is not fixed, so they are compared as a set.
        assertEquals(Set.of(List.of(42L), List.of(43L)), new java.util.HashSet<>(sent.subList(2, 4)));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar");
        // Only the failed removal is logged, exactly once, and the program keeps running.
        assertEquals(1, logs.size());
        assertEquals("Failed to remove Dart strong reference with identifier: 43", logs.get(0).msg);
    }

    @Test
    public void kind21_aspectRatioStrategyReply() {
        // An empty reply gives Unit, and a three-entry reply gives an error whose message is its
        // second entry, "m".
        assertSame(Unit.INSTANCE, reply(21, List.of()));
        assertEquals("m", ((mb.l_2) ((ub.k_2) reply(21, List.of("c", "m", "d"))).a).b);
        assertTrue(channelError(21).contains(".AspectRatioStrategy.pigeon_newInstance'"));
        // A two-entry reply throws IndexOutOfBoundsException, so an error reply must include all
        // three entries.
        assertThrows(IndexOutOfBoundsException.class, () -> reply(21, List.of("c", "m")));
    }

    @Test
    public void kind22_cameraReply() {
        // Each kind from 22 to 28 gives a channel failure that names its own pigeon_newInstance
        // channel.
        assertTrue(channelError(22).contains(".Camera.pigeon_newInstance'"));
    }

    @Test
    public void kind23_camera2CameraControlReply() {
        assertTrue(channelError(23).contains(".Camera2CameraControl.pigeon_newInstance'"));
    }

    @Test
    public void kind24_camera2CameraInfoReply() {
        assertTrue(channelError(24).contains(".Camera2CameraInfo.pigeon_newInstance'"));
    }

    @Test
    public void kind25_cameraCharacteristicsReply() {
        assertTrue(channelError(25).contains(".CameraCharacteristics.pigeon_newInstance'"));
    }

    @Test
    public void kind26_newCharacteristicsKeyAnnouncedToDart() {
        host.EngineHost.Messenger messenger = new host.EngineHost.Messenger();
        registry.ApiRegistrar registrar = new registry.ApiRegistrar(messenger, 0);
        List<Object> sent = new ArrayList<>();
        new app.camera.PigeonChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance", registrar.codec(), null, false)
                .setMessageHandler((m, r) -> { sent.add(m); r.onResult(List.of("c", "m", "d")); });
        // Encoding a key this fresh registrar has never seen first announces it to Dart under a
        // new identifier, and the encode still goes ahead even though Dart answers with an error.
        registrar.codec().encodeMessage(List.of(CameraCharacteristics.SENSOR_ORIENTATION));
        assertEquals(List.of(registrar.instanceManager.getIdentifierForStrongReference(CameraCharacteristics.SENSOR_ORIENTATION)), sent.get(0));
        assertTrue(channelError(26).contains(".CameraCharacteristicsKey.pigeon_newInstance'"));
    }

    @Test
    public void kind27_cameraControlReply() {
        assertTrue(channelError(27).contains(".CameraControl.pigeon_newInstance'"));
    }

    @Test
    public void kind28_cameraInfoReply() {
        assertTrue(channelError(28).contains(".CameraInfo.pigeon_newInstance'"));
    }

    @Test
    public void otherKinds_cameraIntegerRangeReply() {
        // A kind with no channel of its own, such as 0, falls back to the CameraIntegerRange
        // channel.
        assertTrue(channelError(0).contains(".CameraIntegerRange.pigeon_newInstance'"));
    }

    @Test
    public void scaleByDensity_multipliesByFactor() {
        // The value is multiplied by the stored factor: 12 × 2 gives 24.
        assertEquals(24f, new TypedCallback(new a5.s_2(2f), 0).scaleByDensity(12f), 0);
    }

    @Test
    public void onActivityResult_endsPaywallWithResult() {
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        // The result is stored under RESULT_EXTRA and the activity is finished.
        new TypedCallback(activity, 0).onActivityResult(new PaywallResult("Cancelled"));
        assertTrue(activity.isFinishing());
        assertEquals("Cancelled", shadowOf(activity).getResultIntent().getStringExtra(PaywallActivity.RESULT_EXTRA));
    }

    @Test
    public void onReceived_passesBooleanOn() {
        List<Object> got = new ArrayList<>();
        // The Boolean is passed on unchanged to the result callback.
        new TypedCallback((com.revenuecat.purchases.hybridcommon.OnResultAny) got::add, 0).onReceived(Boolean.TRUE);
        assertEquals(List.of(true), got);
    }

    @Test
    public void kind7_shutsDownCameraX() throws Exception {
        j0.n0_2 repo = new j0.n0_2();
        j0.e0_2 camera = new j0.e0_2();
        repo.b.put("0", camera);
        d0.y_2 cameraX = new d0.y_2(new Handler(Looper.getMainLooper()), () -> new d0.x1_2(RuntimeEnvironment.getApplication()), repo, n0.a_2.a);
        d0.x1_2 provider = (d0.x1_2) cameraX.o.getValue();
        provider.d = 90;
        z4.h completer = new z4.h();
        // Kind 7 returns a label for the completer and, in the same call, runs the shutdown steps
        // checked below.
        assertEquals("CameraX shutdownInternal", new TypedCallback(cameraX, 7).z(completer));
        // Every camera is released and both repository maps are cleared, and the provider value
        // set to 90 beforehand reads -1 afterwards.
        assertTrue(camera.isReleased() && repo.b.isEmpty() && repo.c.isEmpty());
        assertEquals(-1, provider.d);
        assertTrue(completer.future.isDone());
    }

    @Test
    public void kind16_storesDeinitCompleter() {
        j0.n0_2 repo = new j0.n0_2();
        z4.h completer = new z4.h();
        // Kind 16 keeps the completer on the repository and returns its label.
        assertEquals("CameraRepository-deinit", new TypedCallback(repo, 16).z(completer));
        assertSame(completer, repo.e);
    }

    @Test
    public void kind0_jobEndCompletesFuture() throws Exception {
        uc.o1_2 job = new uc.o1_2();
        z4.h completer = new z4.h();
        assertEquals("Job.asListenableFuture", new TypedCallback(job, 0).z(completer));
        // The future stays pending until the job ends, and then completes with Unit, whatever
        // value the job completed with.
        assertFalse(completer.future.isDone());
        job.complete("x", null);
        assertSame(Unit.INSTANCE, completer.future.get());
    }

    @Test
    public void kind2_streamUpdateCompletesOnTaggedCaptureOrCancel() throws Exception {
        j0.e2_2 state = new j0.e2_2();
        z4.h completer = new z4.h();
        // Building with a state object selects the stream-update path, and the owner may be null.
        Object label = new TypedCallback(new app.camera.i1_2(), state).z(completer);
        // The label includes the completer's hash code in hex.
        assertEquals(String.format("androidx.camera.video.VideoCapture.streamUpdate[0x%x]", completer.hashCode()), label);
        // A tagged capture completion completes the future and unregisters its own callback.
        state.b.onCaptureCompleted();
        assertTrue(completer.future.isDone());
        assertTrue(state.b.callbacks().isEmpty());
        z4.h cancelled = new z4.h();
        new TypedCallback(null, state).z(cancelled);
        // Cancelling the completer also unregisters the callback, so no callback is left behind.
        cancelled.b();
        assertTrue(state.b.callbacks().isEmpty());
    }

    @Test
    public void otherKinds_fetchCompletesOnBackground() throws Exception {
        z4.h completer = new z4.h();
        a1.k0_2 source = new a1.k0_2("S");
        // The label contains " [fetch@", and completion happens on another thread, which is why
        // the test waits on a latch for up to five seconds before reading "S".
        assertTrue(((String) new TypedCallback(source, 1).z(completer)).contains(" [fetch@"));
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        completer.future.a(done::countDown, n0.a_2.a);
        assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("S", completer.future.get());
    }
}
