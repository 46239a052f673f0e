/*
 * Adapts one target object to many callback interfaces. Each instance pairs a kind number with a
 * target, and each interface method casts the target to the type it expects and forwards to it.
 * Methods that serve several uses switch on kind. The web message, apply, channel call, state,
 * density and result callbacks cast the target without checking kind, so a caller must pair each
 * method with a kind whose target has the type it casts to. Channel replies become success or
 * error results for a waiting callback, image arrivals feed a capture state, and z attaches a
 * completer to some work and returns a debug label.
 */
package dispatch;

import app.camera.i1_2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import com.revenuecat.purchases.hybridcommon.CommonKt;
import com.revenuecat.purchases.hybridcommon.OnResultAny;
import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.components.webview.PaywallWebViewStartUp$requestStartUp$1;
import com.revenuecat.purchases.ui.revenuecatui.components.webview.WebViewJavaScriptBridge;

import d0.c1_2;
import d0.f2_2;
import d0.n1_2;
import d0.x1_2;

import j0.e2_2;
import j0.k1_2;
import j0.l1_2;
import j0.s1_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import dispatch.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import uc.o1_2;
import kotlin.Unit;

/**
 * Merged callback adapter: the kind picks which behaviour runs against the
 * single target object.
 */
public final class TypedCallback implements
        z4.i_2,
        f2_2,
        Callback,
        e.b_2,
        f7.e_2,
        k1_2,
        hb.c_2,
        l.a_2,
        hb.b_2 {
    /**
     * Chooses the branch in the methods that switch. It is set once at construction, so one
     * instance serves one use.
     */
    public final int kind;
    /**
     * The object every behaviour casts and acts on. Its expected type depends on the kind and on
     * which method is called.
     */
    public final Object target;

    /**
     * Creates the adapter of kind 2 around the given state.
     *
     * @param channel unused
     * @param state the target state
     */
    public TypedCallback(i1_2 channel, e2_2 state) {
        // Fixing kind 2 sends z down the video stream update branch, with this state as its
        // target.
        this.kind = 2;
        this.target = state;
    }

    /**
     * Forwards each web message to the bridge's static handler with the target as the bridge,
     * whatever the kind.
     */
    @Override
    public void a(final WebView webView, final f7.b_2 message, final Uri sourceOrigin, final boolean isMainFrame, final g7.f_2 replyProxy) {
            WebViewJavaScriptBridge.a((WebViewJavaScriptBridge) target, webView, message, sourceOrigin, isMainFrame, replyProxy);
    }

    /**
     * Casts the target and passes it the context cast to Long. A context of any other type fails
     * with ClassCastException.
     */
    @Override
    public Object apply_2(Object context) {
        return ((h1.y_2) target).o((Long) context);
    }

    /**
     * Handles an incoming channel call whose first list element is the identifier, and replies
     * through result exactly once with a wrapped list.
     */
    @Override
    public void b(Object message, a1.i0_2 result) {
        mb.c_2 impl = (mb.c_2) this.target;
        // getClass works here as a null check: a null message throws NullPointerException before
        // any cast or lookup.
        message.getClass();
        Object identifierArg = ((List<?>) message).get(0);
        // The same null check for the identifier, made before it is unboxed to a long.
        identifierArg.getClass();
        long identifier = (Long) identifierArg;
        List<Object> wrapped;
        // Any throwable from the call is caught, so the caller still gets an error reply instead
        // of none.
        try {
            impl.a.c.a(identifier, new mb.b_2(impl));
            // On success the reply is p0 wrapping null.
            wrapped = b_2.p0(null);
        } catch (Throwable exception) {
            // An mb.l_2 sends its own three fields as given. Any other throwable is described by
            // its simple class name, its toString, and a string built from its cause and stack
            // trace.
            if (exception instanceof mb.l_2) {
                mb.l_2 inner = (mb.l_2) exception;
                wrapped = b_2.q0(new Object[] {inner.a, inner.b, inner.c});
            } else {
                wrapped = b_2.q0(new String[] {exception.getClass().getSimpleName(), exception.toString(), gb.f_2.h("Cause: ", ", Stacktrace: ", Log.getStackTraceString(exception), exception.getCause())});
            }
        }
        // The reply is sent after the try, so the success and failure paths share this single
        // call.
        result.f(wrapped);
    }

    /**
     * Kind 9 hands the result straight to the start-up callback. Every other kind treats the
     * target as another TypedCallback and posts the result to it through the Android main looper,
     * so delivery happens later and on the main thread.
     */
    public void postResult(g7.q_2 result) {
        switch (this.kind) {
            case 9:
                ((PaywallWebViewStartUp$requestStartUp$1) target).onResult(result);
                return;
            default:
                TypedCallback owner = (TypedCallback) target;
                new Handler(Looper.getMainLooper()).post(new a1.c0_2(owner, 26, result));
                return;
        }
    }

    /**
     * Called when a reader has an image ready. Kind 8 counts the arrival and delegates to the
     * state. Every other kind takes the latest image for the capture state.
     */
    @Override
    public void d(l1_2 reader) {
        switch (this.kind) {
            case 8:
                n1_2 state = (n1_2) target;
                // The counter is raised under the state's lock before d is called, so the count
                // already includes this arrival when d runs.
                synchronized (state.a) {
                    state.c++;
                }
                state.d(reader);
                return;
            // Falls out of the switch into the capture path below.
            default:
        }
        a4.b_2 state = (a4.b_2) target;
        try {
            // A null image and an IllegalStateException from this call end in the same failure
            // report, which is built further down.
            final d0.i1_2 image = reader.acquireLatestImage();
            final i0.p_2 currentRequest = (i0.p_2) state.a;
            // Logs the current request id, or null, and whether an image arrived, before acting on
            // either.
            m0.q_2.o("CaptureNode",
                    "OnImageAvailableListener: mCurrentRequest ID = " + (currentRequest == null ? null : Integer.valueOf(currentRequest.a)) +
                            ", image.isNull = " + (image == null));

            if (image != null) {
                // An image goes to the state, and no failure is reported on this path.
                state.k(image);
            } else {
                // No image was available: fail the current request, if any
                final i0.p_2 request = (i0.p_2) state.a;
                // With no current request there is nothing to fail, so the missing image is
                // dropped without a report.
                if (request != null) {
                    final int requestId = request.a;
                    final c1_2 failure =
                            new c1_2(2, "Failed to acquire latest image", null);
                    // The failure carries the current request's id so the state can match it to
                    // that request. Both failure paths use the same code and message.
                    state.m(new i0.e_2(requestId, failure));
                }
            }
        } catch (final IllegalStateException e) {
            // Handle the case where acquireLatestImage throws an exception
            final i0.p_2 request = (i0.p_2) state.a;
            // Same report as the null-image case, except the caught exception is kept as the
            // cause.
            if (request != null) {
                final int requestId = request.a;
                final c1_2 failure =
                        new c1_2(2, "Failed to acquire latest image", e);
                state.m(new i0.e_2(requestId, failure));
            }
        }
    }

    /**
     * Stores the given state in the target's field u, replacing any previous value.
     */
    @Override
    public void e(d0.k_2 state) {
        ((a1.u0_2) target).u = state;
    }

    /**
     * Receives a channel reply. Kind 11 reads a key event result. Kind 19 only logs removal
     * failures. The remaining kinds complete a callback for a pigeon_newInstance call and differ
     * only in callback type and the channel named.
     */
    @Override
    public void f(Object message) {
        switch (this.kind) {
            case 11: {
                qb.w_2 keyEvent = (qb.w_2) target;
                // The event stays unhandled unless the reply says otherwise
                boolean wasHandled = false;
                // A null reply, or JSON without a boolean handled field, leaves wasHandled false,
                // so the event is reported as unhandled.
                if (message != null) {
                    try {
                        JSONObject jsonEvent = (JSONObject) message;
                        wasHandled = jsonEvent.getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((j0.r0_2) keyEvent.b).d(wasHandled);
                return;
            }
            case 19: {
                // Only the identifier is taken from the target, and it is used only in the log
                // lines.
                final long identifier = ((mb.v_2) target).b;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    // A list of more than one element is read as an error reply of code, message
                    // and details. A shorter list means success, which needs no action here.
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        // Code and message must be non-null because of these checks. Details is
                        // only cast, so it may be null.
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        new ub.k_2(error);
                        Log.e(
                                "PigeonProxyApiRegistrar",
                                "Failed to remove Dart strong reference with identifier: " + identifier);
                    }
                } else {
                    // A reply that is not a list means the channel could not be reached. This is
                    // reported as a channel-error with empty details.
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                            "");
                    new ub.k_2(error);
                    Log.e(
                            "PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: " + identifier);
                }
                return;
            }
            case 21: {
                // Kind 21 invokes the callback exactly once, with an error wrapped in ub.k_2 or
                // with Unit.INSTANCE on success.
                mb.s_2 callback = (mb.s_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    // For example, a reply of ["err", "bad", null] has size 3 and becomes an error
                    // result, while an empty list succeeds with Unit.
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.",
                            "");
                    // A reply that is not a list, null included, is treated as a connection
                    // failure rather than an error reply.
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 22: {
                // Same reply handling as kind 21, but with the mb.t_2 callback type and the Camera
                // channel in the connection error.
                mb.t_2 callback = (mb.t_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 23: {
                // Matches kind 21 in callback type and handling. Only the channel named in the
                // connection error differs.
                mb.s_2 callback = (mb.s_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 24: {
                // Matches kind 22 in callback type and handling, naming the Camera2CameraInfo
                // channel on connection failure.
                mb.t_2 callback = (mb.t_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 25: {
                // Matches kind 22, naming the CameraCharacteristics channel on connection failure.
                mb.t_2 callback = (mb.t_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 26: {
                // Matches kind 22, naming the CameraCharacteristicsKey channel on connection
                // failure.
                mb.t_2 callback = (mb.t_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 27: {
                // Matches kind 21, naming the CameraControl channel on connection failure.
                mb.s_2 callback = (mb.s_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            case 28: {
                // Matches kind 22, naming the CameraInfo channel on connection failure.
                mb.t_2 callback = (mb.t_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
            default: {
                // Any kind not listed above lands here. It treats the target as an mb.s_2 callback
                // and names the CameraIntegerRange channel in its connection error.
                mb.s_2 callback = (mb.s_2) target;
                if (message instanceof List) {
                    List<Object> listReply = (List<Object>) message;
                    if (listReply.size() > 1) {
                        Object codeArg = listReply.get(0);
                        codeArg.getClass();
                        String code = (String) codeArg;
                        Object messageArg = listReply.get(1);
                        messageArg.getClass();
                        String errorMessage = (String) messageArg;
                        String details = (String) listReply.get(2);
                        mb.l_2 error = new mb.l_2(code, errorMessage, details);
                        callback.invoke(new ub.l_2(new ub.k_2(error)));
                    } else {
                        callback.invoke(new ub.l_2(Unit.INSTANCE));
                    }
                } else {
                    mb.l_2 error = new mb.l_2("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraIntegerRange.pigeon_newInstance'.",
                            "");
                    callback.invoke(new ub.l_2(new ub.k_2(error)));
                }
                return;
            }
        }
    }

    /**
     * Multiplies the value by the factor from the target's k.b(). For example, a factor of 2.0
     * turns 12 into 24.
     */
    public float scaleByDensity(float value) {
        return ((a5.s_2) target).k.b() * value;
    }

    /**
     * Passes the activity and the result to the activity's static handler. The result must be a
     * PaywallResult, or the cast throws.
     */
    @Override
    public void onActivityResult(Object result) {
        PaywallActivity.g((PaywallActivity) this.target, (PaywallResult) result);
    }

    /**
     * Passes the target listener and the state, cast to Boolean, to the static helper.
     */
    @Override
    public void onReceived(Object state) {
        CommonKt.e((OnResultAny) this.target, (Boolean) state);
    }

    /**
     * Attaches the completer for the selected kind and returns a debug label.
     */
    @Override
    public Object z(z4.h completer) {
        // The returned string only labels the future. The work itself is started or attached
        // inside each branch.
        switch (this.kind) {
            case 7: {
                d0.y_2 cameraX = (d0.y_2) target;
                cameraX.n.f();
                if (cameraX.o.a()) {
                    x1_2 provider = (x1_2) cameraX.o.getValue();
                    // The provider is reset under its own lock, so other users of that lock see
                    // the disable, the cleared map and d of -1 together.
                    synchronized (provider.a) {
                        provider.b.disable();
                        provider.c.clear();
                        provider.d = -1;
                    }
                }
                // Release every camera of the repository before finishing the shutdown
                j0.n0_2 repository = cameraX.a_5;
                da.b_2 deinitFuture;
                // Under the repository lock, an empty repository reuses its stored deinit future
                // or falls back to o0.h.c. Otherwise one deinit future is created and stored in d,
                // so later shutdowns share it.
                synchronized (repository.a) {
                    boolean empty = repository.b.isEmpty();
                    deinitFuture = repository.d;
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = o0.h.c;
                        }
                    } else {
                        if (deinitFuture == null) {
                            // The kind 16 callback built here stores this future's completer in
                            // the repository's field e.
                            deinitFuture = t.v_2.s(new TypedCallback(repository, 16));
                            repository.d = deinitFuture;
                        }
                        // Cameras are copied into c before their releases are requested, so each
                        // released camera is still recorded in c after b is cleared.
                        repository.c.addAll(repository.b.values());
                        for (j0.e0_2 camera : (Collection<j0.e0_2>) repository.b.values()) {
                            camera.release().a(new h1.q_2(repository, 18, camera), ud.l_2.h());
                        }
                        repository.b.clear();
                    }
                }
                // Once the deinit future completes, a1.c0_2 runs on cameraX.d with the caller's
                // completer.
                deinitFuture.a(new a1.c0_2(cameraX, 17, completer), cameraX.d);
                return "CameraX shutdownInternal";
            }
            case 16: {
                j0.n0_2 repository = (j0.n0_2) target;
                synchronized (repository.a) {
                    // The completer is stored under the same repository lock that kind 7 holds
                    // while creating this future.
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            case 0: {
                o1_2 job = (o1_2) target;
                // Registers a completion handler on the job that passes the job's outcome on to
                // the completer.
                job.r(new a0.f0_2(completer, 3));
                return "Job.asListenableFuture";
            }
            case 2: {
                e2_2 streamState = (e2_2) target;
                // The completer's hash code serves as the identity stored under the stream update
                // key, and it also appears in the label.
                Integer identity = completer.hashCode();
                ((s1_2) streamState.b.f).a.put("androidx.camera.video.VideoCapture.streamUpdate", identity);
                // Both runnables share this flag, so cancellation and completion each see the
                // other's state.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                a1.c1_2 completionRunnable =
                        new a1.c1_2(cancelled, completer, streamState);
                a1.q0_2 cancelRunnable = new a1.q0_2(cancelled, streamState, completionRunnable, 1);
                n0.a_2 executor = ud.l_2.h();
                z4.g_2 cancellationFuture = completer.c;
                // The cancel hook is attached only when the completer has a cancellation future.
                if (cancellationFuture != null) {
                    cancellationFuture.a(cancelRunnable, executor);
                }
                // The completion runnable is handed to the stream state last, after the cancel
                // hook is in place.
                streamState.b.c(completionRunnable);
                // For a hash code of 255, the label ends in [0xff].
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            }
            default: {
                a1.k0_2 source = (a1.k0_2) target;
                // The fetch runs on the executor from ud.l_2.v(), not on the calling thread. The
                // label records the uptime in milliseconds at the moment the fetch was queued.
                Runnable fetchRunnable = new h1.q_2(source, 22, completer);
                ud.l_2.v().execute(fetchRunnable);
                return source + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
        }
    }

    /**
     * General constructor for every kind. Kind 2 can also be built through the state constructor
     * above.
     */
    public TypedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
