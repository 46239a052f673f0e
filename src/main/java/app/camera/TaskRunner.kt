/*
 * Packs a task into a Runnable as an integer kind plus three untyped slots, so it can be handed to
 * any executor, handler or looper. run() casts the slots to the types that kind expects and
 * performs one action. The actions include setting up a recorder's video encoder session,
 * cancelling surface update listeners, audio and encoder callbacks, WebView start-up, emoji font
 * loading, camera state observation, WebView client messages, audio switching, capture submission
 * and GL renderer setup. The extra constructors fix the kind for some uses, so each constructor
 * and the run() branch it feeds must agree on what each slot holds. A slot of the wrong type fails
 * with ClassCastException only when run() executes, not when the runner is built.
 */
package app.camera

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.h2_2

import attribution.DeviceIdentifiersCallback
import audiocompat.AudioRecordCompat
import audiodevices.DeviceChangeMonitor
import audioswitch.AudioSwitchBase
import audioswitch.CommunicationDeviceManager
import audioswitch.LegacyAudioSwitch
import audioswitch.ModernAudioSwitch
import billing.BillingConnection
import callbacks.SessionFutureCallback
import camera.CameraInfo
import camera.DynamicRange
import camera.Ordinals
import camera.SurfaceRequest
import cameraimpl.CameraInfoInternal
import cameraimpl.CaptureDispatcher
import cameraimpl.ResultForwarder
import cameraimpl.StateObserver
import cameraimpl.SurfaceUpdateController
import cameraimpl.SurfaceUpdateSource
import cameraimpl.Timebase
import capture.CaptureConfig
import channel.MethodResult

import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.paywalls.PaywallAssetWarmer
import com.revenuecat.purchases.paywalls.PaywallAssetWarming
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner
import com.revenuecat.purchases.ui.revenuecatui.components.webview.`PaywallWebViewStartUp$requestStartUp$1`
import com.revenuecat.purchases_flutter.PurchasesFlutterPlugin

import concurrent.Completer
import concurrent.ResolvableFuture
import concurrent.SafeFuture
import emoji.CompletionListener
import emoji.FontLoaderTask
import emoji.FontRequestLoader
import emoji.LoaderCallbackBridge
import encoder.CallbackRunnable
import encoder.Encoder
import encoder.EncoderCallbackDispatcher
import encoder.EncoderCallbackRelay
import encoder.EncoderError
import encoder.EncoderObservable
import encoder.ObserverNotifier
import encoder.SurfaceInput
import encoder.VideoEncoderConfig
import encoder.VideoEncoderConfigBuilder
import encoder.VideoEncoderDataSpace
import errors.Errors
import executors.SequentialExecutor
import future.ListenableFuture
import futures.Futures
import futures.ImmediateFuture
import gl.GlProcessor
import instances.InstanceManager
import logging.Logger
import logging.ResultHandler
import media.AudioRecordingCallback
import media.AudioSource
import media.AudioStreamHolder
import messaging.BinaryMessenger
import preconditions.Preconditions
import profile.ProfileVideoConfigSupplier
import quirks.DeviceQuirks
import shared.CallbackWrapper
import shared.CaptureListener
import shared.StateNames
import shared.Utils
import supplier.Supplier
import support.LoadCallback
import util.CaptureConverters
import util.FutureAdapter
import util.StartupChecks
import videoconfig.DefaultVideoConfigSupplier
import videoconfig.VideoConfigUtil
import webrtcaudio.AudioDeviceListener
import webrtcaudio.AudioSwitchManager
import webrtcaudio.PreferredDevices
import webrtcaudio.RecordingController
import webrtcaudio.ResultErrorTask
import webrtcaudio.ResultTask
import webviewbridge.ApiError
import webviewbridge.ReplyHandler
import webviewbridge.WebViewClientProxy
import webviewcompat.WebViewFeatureFlag
import webviewcompat.WebViewStartUpApi
import webviewstartup.WebViewStartUpConfig

import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.audio.JavaAudioDeviceModule

/** Runs one of several tasks, chosen by [kind], on up to three captured values. */
class TaskRunner : Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 each have their own branch, and any other
     * value falls to the last branch, which reads the slots as a GlProcessor and two Runnables.
     */
    val kind: Int
    /**
     * The slots are never checked on construction. Each branch casts them, and several treat a
     * slot as non-null, so a null there fails only at run time.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // The general constructor takes kind last, and callers must fill the slots in the order
        // the chosen branch reads them.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Runs exactly one branch per call. The fields are read-only, so running the same instance
     * twice repeats the action with the same captured values.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: first is the surface request handler, second the SurfaceRequest, and
                // third an optional Timebase that is passed on to the config suppliers.
                val handler = first as SurfaceRequestHandler
                val surfaceRequest = second as SurfaceRequest
                val timebase = third as Timebase?
                if (!surfaceRequest.serviced.future.isDone) {
                    // Reached only while the request's serviced future is not done. Otherwise
                    // control skips straight to the warning at the end of this branch.
                    val currentSession = handler.recorder.videoEncoderSession
                    // States are compared by ordinal. Below, 0, 2 and 4 always call for a fresh
                    // session, 1 and 3 may keep the current one, and any other ordinal stops the
                    // task.
                    val state = Ordinals.ordinal(currentSession.state)
                    // A session that already serves this request is kept unless a new encoder is needed.
                    val keepCurrent = when (state) {
                        0, 2, 4 -> false
                        // Keeps the session only if it holds this very request object (identity,
                        // not equality) and the recorder does not need a new encoder. For example,
                        // the same request with needsNewEncoder false keeps the session and leads
                        // to the warning below.
                        1, 3 -> currentSession.surfaceRequest === surfaceRequest && !handler.recorder.needsNewEncoder()
                        else -> {
                            // An unhandled ordinal is passed to EncoderFactory.fail with the state
                            // name, and run() returns without building a session or logging the
                            // warning.
                            EncoderFactory.fail(StateNames.nameOf(currentSession.state), " is not handled", "State ")
                            return
                        }
                    }
                    // Builds a replacement session that shares the recorder's encoder factory and
                    // executors. It is configured below and then installed as the recorder's
                    // current session.
                    if (!keepCurrent) {
                        val recorder = handler.recorder
                        val session = VideoEncoderSession(recorder.encoderFactory, recorder.sequentialExecutor, recorder.executor)
                        val mediaSpec = Recorder.currentValue(handler.recorder.mediaSpecObservable) as MediaSpec
                        val dynamicRange = surfaceRequest.dynamicRange
                        // Resolves the mime type and an optional compatible profile from the
                        // current media spec, the recorder's video capabilities and the request's
                        // dynamic range.
                        val mimeInfo = VideoConfigUtil.resolveVideoMimeInfo(mediaSpec, handler.recorder.videoCapabilities, dynamicRange)
                        val videoSpec = mediaSpec.videoSpec
                        val resolution: Size = surfaceRequest.resolution
                        val frameRateRange: Range<*> = surfaceRequest.expectedFrameRate
                        val profile = mimeInfo.compatibleProfile
                        val configSupplier: Supplier
                        // With a compatible profile the profile-based supplier is used. Without
                        // one, the default supplier builds the config from the same spec,
                        // resolution, dynamic range and frame-rate range.
                        if (profile != null) {
                            configSupplier = ProfileVideoConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, profile, dynamicRange, frameRateRange)
                        } else {
                            configSupplier = DefaultVideoConfigSupplier(mimeInfo.mimeType, timebase, videoSpec, resolution, dynamicRange, frameRateRange)
                        }
                        var config = configSupplier.get() as VideoEncoderConfig
                        val applyDataSpaceQuirk = handler.recorder.applyDataSpaceQuirk
                        // Only a config left at the DEFAULT data space can be replaced, and only
                        // when the recorder enables the quirk and the device registry reports
                        // MediaCodecDefaultDataSpaceQuirk.
                        if (config.dataSpace == VideoEncoderDataSpace.DEFAULT) {
                            val quirk = DeviceQuirks.registry.get(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                            if (applyDataSpaceQuirk && quirk != null) {
                                val fallback = VideoEncoderDataSpace.FALLBACK
                                // Copies the config field by field into a builder so that only the
                                // data space changes. The data space copied here is then
                                // overwritten with FALLBACK before build().
                                val builder = VideoEncoderConfigBuilder()
                                builder.mimeType = config.mimeType
                                builder.profile = config.profile
                                builder.inputTimebase = config.inputTimebase
                                builder.resolution = config.resolution
                                builder.colorFormat = config.colorFormat
                                builder.dataSpace = config.dataSpace
                                builder.frameRate = config.frameRate
                                builder.captureFrameRate = config.captureFrameRate
                                builder.iFrameInterval = config.iFrameInterval
                                builder.bitrate = config.bitrate
                                builder.dataSpace = fallback
                                config = builder.build()
                            }
                        }
                        // The recorder stores the final config, replaced or not, before the
                        // session is configured.
                        handler.recorder.videoEncoderConfig = config
                        val configuredFuture: ListenableFuture
                        // The new session must still be at ordinal 0. Otherwise the result is an
                        // already-failed future carrying IllegalStateException, and nothing is
                        // thrown here.
                        if (Ordinals.ordinal(session.state) != 0) {
                            val message = "configure() shouldn't be called in " + StateNames.nameOf(session.state)
                            val error = IllegalStateException(message)
                            configuredFuture = ImmediateFuture(error, 1)
                        } else {
                            // Moves the session to state 1 and binds it to this request before its
                            // futures are created.
                            session.state = 1
                            session.surfaceRequest = surfaceRequest
                            Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: $session")
                            // Each completer and future pair is wired by hand. The completer gets
                            // a cancellation future and points back to the SafeFuture built from
                            // it, so completing the completer completes the future stored on the
                            // session.
                            val releasedCompleter = Completer()
                            releasedCompleter.cancellationFuture = ResolvableFuture()
                            val releasedFuture = SafeFuture(releasedCompleter)
                            releasedCompleter.future = releasedFuture
                            releasedCompleter.tag = StateNames::class.java
                            // If attaching the completer to the session throws, the released
                            // future fails with that exception instead of the task failing.
                            try {
                                session.releasedCompleter = releasedCompleter
                                releasedCompleter.tag = "ReleasedFuture $session"
                            } catch (e: Exception) {
                                releasedFuture.setException(e)
                            }
                            session.releasedFuture = releasedFuture
                            // Uses the same wiring as above for the future that signals the
                            // session is ready to be released.
                            val readyToReleaseCompleter = Completer()
                            readyToReleaseCompleter.cancellationFuture = ResolvableFuture()
                            val readyToReleaseFuture = SafeFuture(readyToReleaseCompleter)
                            readyToReleaseCompleter.future = readyToReleaseFuture
                            readyToReleaseCompleter.tag = StateNames::class.java
                            try {
                                session.readyToReleaseCompleter = readyToReleaseCompleter
                                readyToReleaseCompleter.tag = "ReadyToReleaseFuture $session"
                            } catch (e: Exception) {
                                readyToReleaseFuture.setException(e)
                            }
                            session.readyToReleaseFuture = readyToReleaseFuture
                            // Configuration runs as a VideoEncoderSessionTask of kind 0. Its
                            // outcome is also observed by a SessionFutureCallback of kind 2 on the
                            // session's sequential executor.
                            val configureFuture = FutureAdapter.getFuture(VideoEncoderSessionTask(session, surfaceRequest, config, 0))
                            Futures.addCallback(configureFuture, SessionFutureCallback(session, 2), session.sequentialExecutor)
                            // Callers get a view that does not pass cancellation through, so
                            // cancelling it leaves the underlying configure future running.
                            configuredFuture = Futures.nonCancellationPropagating(configureFuture)
                        }
                        val currentRecorder = handler.recorder
                        // The new session becomes current even when configuration failed at once.
                        // The RecorderCallback, run on the recorder's sequential executor,
                        // receives either outcome.
                        currentRecorder.videoEncoderSession = session
                        Futures.addCallback(configuredFuture, RecorderCallback(handler, 2, session), currentRecorder.sequentialExecutor)
                        // Returning here skips the warning, which is logged only when the request
                        // was already serviced or the current session was kept.
                        return
                    }
                }
                // On this path the recorder's session is left unchanged, and only the request, its
                // serviced flag and the current session are logged.
                Logger.warn(
                    "Recorder",
                    "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.serviced.future.isDone +
                        " VideoEncoderSession: " + handler.recorder.videoEncoderSession +
                        " has been configured with a persistent in-progress recording."
                )
            }
            1 -> {
                // Kind 1: cancels a surface update listener. Preconditions.checkState must pass on
                // the main thread before anything changes.
                val cancelled = first as AtomicBoolean
                val controller: SurfaceUpdateSource = second as SurfaceUpdateController
                val listener = third as SurfaceUpdateListener?
                Preconditions.checkState("Surface update cancellation should only occur on main thread.", LoadCallback.isMainThread())
                // Sets the shared cancelled flag first, then removes the listener from the
                // registry list and from the pending listeners. For the ArrayList, removing a
                // listener that is absent leaves it unchanged.
                cancelled.set(true)
                @Suppress("UNCHECKED_CAST")
                (controller.registry.listeners as ArrayList<Any?>).remove(listener)
                controller.pendingListeners.remove(listener)
            }
            2 -> {
                // Kind 2: the view's transition in the container is ended before the operation is
                // passed on.
                val container = first as ViewGroup
                val view = second as View?
                val operation = third as androidx.fragment.app.f_2
                container.endViewTransition(view)
                operation.c.a.c(operation)
            }
            3 -> {
                // Kind 3: the isPop flag from the third slot decides which fragment's
                // getEnterTransitionCallback() is called. True picks the second slot's fragment
                // and false the first's, and the result is discarded.
                val fromFragment = (first as h2_2).c
                val toFragment = (second as h2_2).c
                val isPop = (third as androidx.fragment.app.n_2).o
                if (isPop) {
                    toFragment.getEnterTransitionCallback()
                } else {
                    fromFragment.getEnterTransitionCallback()
                }
            }
            // Kinds 4 to 8 forward the three slots, cast but otherwise unchanged, to static
            // helpers of the named classes.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(first as BillingConnection?, second as AtomicBoolean?, third as Callback<Boolean>?)
            }
            5 -> GoogleDeviceIdentifiersFetcher.a(first as GoogleDeviceIdentifiersFetcher?, second as Application?, third as DeviceIdentifiersCallback?)
            6 -> PaywallAssetWarming.a(first as PaywallAssetWarming?, second as PaywallAssetWarmer?, third as Collection<*>?)
            7 -> MediaPlayerThreadOwner.c(first as MediaPlayerThreadOwner?, second as Surface?, third as CountDownLatch?)
            8 -> PurchasesFlutterPlugin.b(first as PurchasesFlutterPlugin?, second as String?, third)
            9 -> {
                // Kind 9: registers a callback executor and callback on an audio source, which is
                // allowed only at state ordinal 0.
                val audioSource = first as AudioSource
                val executor = second as Executor?
                val callback = third as RecorderCallback?
                val state = Ordinals.ordinal(audioSource.state)
                // Ordinals 1 and 2 raise the illegal-state error. Any other non-zero ordinal
                // returns quietly without registering anything.
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        Errors.illegalState("The audio recording callback must be registered before the audio source is started.")
                    }
                } else {
                    audioSource.callbackExecutor = executor
                    audioSource.callback = callback
                }
            }
            10 -> {
                // Kind 10: replaces the stream's callback and executor. It fails the precondition
                // if the stream is started, and it calls checkNotReleased before any field
                // changes.
                val holder = first as AudioStreamHolder
                val callback = second as AudioStreamCallback?
                val callbackExecutor = third as SequentialExecutor?
                val stream = holder.stream
                Preconditions.checkState("AudioStream can not be started when setCallback.", !stream.started.get())
                stream.checkNotReleased()
                stream.callback = callback
                stream.callbackExecutor = callbackExecutor
                // On API 29 and up, any earlier recording callback is unregistered, one is created
                // on first use, and it is registered with the new executor. The same callback
                // instance is therefore reused across calls, and only its executor changes.
                if (Build.VERSION.SDK_INT >= 29) {
                    val recordingCallback = stream.recordingCallback
                    if (recordingCallback != null) {
                        AudioRecordCompat.unregisterAudioRecordingCallback(stream.audioRecord, recordingCallback)
                    }
                    if (stream.recordingCallback == null) {
                        stream.recordingCallback = AudioRecordingCallback(stream)
                    }
                    AudioRecordCompat.registerAudioRecordingCallback(stream.audioRecord, callbackExecutor, stream.recordingCallback)
                }
            }
            11 -> {
                // Kind 11: starts WebView through the primary start-up API if it is supported,
                // otherwise through the compat path with a wrapped callback. If neither is
                // supported, it calls getDefaultUserAgent and then posts the callback to the main
                // looper.
                val startUpConfig = first as WebViewStartUpConfig?
                val startUpCallback = second as `PaywallWebViewStartUp$requestStartUp$1`?
                val context = third as Context
                // StartupChecks.check runs first on every path.
                StartupChecks.check()
                if (WebViewFeatureFlag.primaryStartUp.isSupported()) {
                    WebViewStartUpApi.instance.startUp(startUpConfig, startUpCallback)
                } else if (WebViewFeatureFlag.fallbackStartUp.isSupported()) {
                    WebViewStartUpApi.instance.startUpCompat(startUpConfig, CallbackWrapper(startUpCallback, 9))
                } else {
                    WebSettings.getDefaultUserAgent(context.applicationContext)
                    val mainLooper = Looper.getMainLooper()
                    Handler(mainLooper).post(CallbackTask(startUpCallback, 21))
                }
            }
            12 -> {
                // Kind 12: loads the emoji font with the given thread pool as the loader's
                // executor.
                val loaderTask = first as FontLoaderTask
                val loadCallback = second as LoadCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                try {
                    val fontConfig = Utils.createFontConfig(loaderTask.context)
                    // A missing font config becomes an exception so that it reaches the same catch
                    // block as a failed load.
                    if (fontConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = fontConfig.loader as FontRequestLoader
                    // The executor is set under the loader's lock before load() is called, so the
                    // loader already has the pool when loading starts.
                    synchronized(loader.lock) {
                        loader.executor = threadPoolExecutor
                    }
                    fontConfig.loader.load(LoaderCallbackBridge(loadCallback, threadPoolExecutor))
                } catch (th: Throwable) {
                    // Any failure, including the missing config, is reported to the callback, and
                    // then the pool is shut down.
                    loadCallback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            // Kind 13: wraps the message and cause in an EncoderError and dispatches it. The
            // four-argument constructor at the end builds this kind.
            13 -> (first as EncoderCallbackDispatcher).dispatch(EncoderError(second as String?, third as Throwable?))
            14 -> {
                // Kind 14: stops or resets the codec, runs the after-stop action, then brings the
                // encoder back to the state it was in.
                val encoder = first as Encoder
                val returnedBuffers = second as ArrayList<*>
                val afterStop = third as Runnable
                // Encoder state 8 skips every codec call, but the after-stop runnable and the
                // state handling below still run.
                if (encoder.state != 8) {
                    if (!returnedBuffers.isEmpty()) {
                        Logger.debug(encoder.tag, "encoded data and input buffers are returned")
                    }
                    // With surface input whose surface is not released, and without
                    // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk, the codec is stopped or
                    // flushed according to stopCodecOnReset and codecResetDone is set. In every
                    // other case the codec is only stopped.
                    if (encoder.input is SurfaceInput && !encoder.inputReleased &&
                        DeviceQuirks.registry.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        val stopCodecOnReset = encoder.stopCodecOnReset
                        val tag = encoder.tag
                        if (stopCodecOnReset) {
                            Logger.debug(tag, "mMediaCodec.stop()")
                            encoder.mediaCodec.stop()
                        } else {
                            Logger.debug(tag, "mMediaCodec.flush()")
                            encoder.mediaCodec.flush()
                        }
                        encoder.codecResetDone = true
                    } else {
                        Logger.debug(encoder.tag, "mMediaCodec.stop()")
                        encoder.mediaCodec.stop()
                    }
                }
                // afterStop runs before the state is read again, so the branch below sees any
                // state change it made.
                afterStop.run()
                val state = encoder.state
                // State 7 releases the encoder. Otherwise the encoder is reset unless the codec
                // reset already happened and set to state 1; a prior state 5 restarts it, and
                // state 6 restarts and then pauses it.
                if (state == 7) {
                    encoder.releaseNow()
                } else {
                    if (!encoder.codecResetDone) {
                        encoder.resetInternal()
                    }
                    encoder.setState(1)
                    if (state == 5 || state == 6) {
                        encoder.startInternal()
                        if (state == 6) {
                            encoder.pauseInternal()
                        }
                    }
                }
            }
            15 -> {
                // Kind 15: stores the observer with its executor, then posts the current value to
                // it at once, so a new observer gets a value without waiting for a change.
                val observable = first as EncoderObservable
                val observer = second as StateObserver?
                val executor = third as Executor
                val observers = observable.observers
                observers.put(observer, executor)
                val value = observable.value
                executor.execute(ObserverNotifier(observer, 3, value))
            }
            16 -> {
                // Kind 16: posts a CallbackRunnable of kind 1 for the dispatcher, unless the
                // encoder is in state 8.
                val relay = first as EncoderCallbackRelay
                val executor = second as Executor
                val callbackDispatcher = third as EncoderCallbackDispatcher?
                val encoder = relay.encoder
                if (encoder.state != 8) {
                    try {
                        // A null dispatcher throws NullPointerException here. Only a rejected post
                        // is caught, and it is logged as a warning.
                        Objects.requireNonNull(callbackDispatcher)
                        executor.execute(CallbackRunnable(callbackDispatcher, 1))
                    } catch (e: RejectedExecutionException) {
                        Logger.warnWithCause(encoder.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            17 -> {
                // Kind 17: a non-null error goes to onError; otherwise the results, which may be
                // null, go to onResult. Exactly one of the two is called.
                val error = first as Throwable?
                val forwarder = second as ResultForwarder
                val results = third as List<*>?
                if (error != null) {
                    forwarder.callback.onError(error)
                } else {
                    forwarder.callback.onResult(results)
                }
            }
            18 -> {
                // Kind 18: finds the camera info whose id equals the given id and hands the
                // observer to its state data. If nothing matches, or the match has no state data,
                // nothing happens.
                val cameraInfos = first as ArrayList<*>
                val observer = second as androidx.lifecycle.d0_2?
                val cameraId = third as String?
                try {
                    // An IllegalArgumentException from the lookup or from the observer call is
                    // swallowed, which leaves the observer unattached.
                    var match: Any? = null
                    var index = 0
                    val size = cameraInfos.size
                    // This is a linear scan that stops at the first match. Because the comparison
                    // uses ==, a null id matches only an info whose id is also null.
                    while (index < size) {
                        val candidate = cameraInfos[index]
                        index++
                        if ((candidate as CameraInfoInternal).cameraId() == cameraId) {
                            match = candidate
                            break
                        }
                    }
                    val cameraInfo: CameraInfo? = match as CameraInfoInternal?
                    if (cameraInfo != null) {
                        val stateData = cameraInfo.cameraStateData()
                        if (stateData != null) {
                            stateData.h(observer)
                        }
                    }
                } catch (unused: IllegalArgumentException) {
                }
            }
            // Kinds 19 to 21 forward the slots to static helpers of the renderer classes.
            19 -> EglRenderer.f(first as EglRenderer?, second as CountDownLatch?, third as EglRenderer.FrameListener?)
            20 -> EglRenderer.b(first as EglRenderer?, second as CountDownLatch?, third as EglRenderer.RenderListener?)
            21 -> VideoFileRenderer.d(first as VideoFileRenderer?, second as VideoFrame.I420Buffer?, third as VideoFrame?)
            22 -> {
                // Kind 22: forwards onReceivedClientCertRequest over a message channel, but only
                // if the proxy is registered in the instance manager.
                val clientProxy = first as WebViewClientProxy
                val webView = second as WebView?
                val clientCertRequest = third as ClientCertRequest?
                val api = clientProxy.api
                val resultHandler = ResultHandler(9)
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(clientProxy)) {
                    ApiError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.messenger as BinaryMessenger
                    val codec = registrar.codec()
                    // The channel name must match the one the receiving side listens on. The
                    // arguments are the proxy, the view and the request, and the reply goes to a
                    // ReplyHandler of kind 12 that wraps a ResultHandler of kind 9.
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        codec, null, false
                    ).send(Utils.argumentList(clientProxy, webView, clientCertRequest), ReplyHandler(resultHandler, 12))
                }
            }
            23 -> {
                // Kind 23: follows the same flow as kind 22 for requestLoading, with a
                // WebResourceRequest and a ReplyHandler of kind 13.
                val clientProxy = first as WebViewClientProxy
                val webView = second as WebView?
                val webResourceRequest = third as WebResourceRequest?
                val api = clientProxy.api
                val resultHandler = ResultHandler(9)
                val registrar = api.registrar
                if (!(registrar.instanceManager as InstanceManager).containsInstance(clientProxy)) {
                    ApiError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.messenger as BinaryMessenger
                    val codec = registrar.codec()
                    MessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        codec, null, false
                    ).send(Utils.argumentList(clientProxy, webView, webResourceRequest), ReplyHandler(resultHandler, 13))
                }
            }
            24 -> {
                // Kind 24: creates the audio switch on first use and starts it once.
                val switchManager = first as AudioSwitchManager
                val deviceListener = second as AudioDeviceListener?
                val preferredDevices = (third as PreferredDevices).devices
                var audioSwitch: AudioSwitchBase? = switchManager.audioSwitch
                if (audioSwitch == null) {
                    val context = switchManager.context
                    val audioLogger = com.valsaza.webrtc.audio.c_2(1)
                    // API 31 and up uses the communication-device switch, with a change monitor
                    // posting to the main looper. Older versions use the legacy switch.
                    if (Build.VERSION.SDK_INT >= 31) {
                        val deviceState = com.google.android.gms.internal.play_billing.a_2(false)
                        val audioManager = context.getSystemService("audio") as AudioManager
                        val deviceManager = CommunicationDeviceManager(context, deviceState, audioManager, audioLogger)
                        val mainLooper = Looper.getMainLooper()
                        val handler = Handler(mainLooper)
                        val changeMonitor = DeviceChangeMonitor(audioManager, handler, deviceState)
                        audioSwitch = ModernAudioSwitch(context, audioLogger, changeMonitor, deviceState, preferredDevices, deviceManager)
                    } else {
                        audioSwitch = LegacyAudioSwitch(context, false, audioLogger, preferredDevices)
                    }
                    // The listeners are attached before the switch is stored, so a later run
                    // reuses the stored switch and does not attach a different listener.
                    AudioSwitchManager.attachListener(audioSwitch, deviceListener)
                    audioSwitch.setDeviceChangeListener(com.valsaza.webrtc.audio.b_2(1))
                    switchManager.audioSwitch = audioSwitch
                }
                // The started flag lets start and applyPreferredDevices happen once. A later run
                // with other preferred devices does not reapply them.
                if (!switchManager.started) {
                    audioSwitch.start()
                    audioSwitch.applyPreferredDevices(preferredDevices)
                    switchManager.started = true
                }
            }
            25 -> {
                // Kind 25: requests that recording stop, then posts the success or the caught
                // throwable to the controller's handler, so the result is delivered there either
                // way.
                val audioDeviceModule = first as JavaAudioDeviceModule
                val mainHandler = (second as RecordingController).mainHandler
                val result = third as MethodResult?
                try {
                    audioDeviceModule.requestStopRecording()
                    mainHandler.post(ResultTask(result, 0))
                } catch (th: Throwable) {
                    mainHandler.post(ResultErrorTask(result, 2, th))
                }
            }
            // Kinds 26 and 27 convert the capture config and submit it with a listener, using a
            // different dispatcher method and listener type. Both are built by the five-argument
            // constructor.
            26 -> (first as CaptureDispatcher).submit(CaptureConverters.convert(second as CaptureConfig?), third as CaptureListener?)
            27 -> (first as CaptureDispatcher).submitCallback(CaptureConverters.convert(second as CaptureConfig?), third as CompletionListener?)
            28 -> {
                // Kind 28: initialises the renderer for the dynamic range. The completer gets null
                // on success or the RuntimeException on failure, and any other throwable
                // propagates out of run().
                val processor = first as GlProcessor
                val dynamicRange = second as DynamicRange?
                val completer = third as Completer
                try {
                    processor.renderer.init(dynamicRange)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            else -> {
                // Any kind without its own branch: runs whenReleased if the processor is already
                // released, otherwise runs the other runnable.
                val processor = first as GlProcessor
                val whenReleased = second as Runnable
                val otherwise = third as Runnable
                if (processor.released) {
                    whenReleased.run()
                } else {
                    otherwise.run()
                }
            }
        }
    }

    /**
     * Fixes kind 28, with the slots in the order the renderer-initialisation branch reads them.
     */
    constructor(processor: GlProcessor?, dynamicRange: DynamicRange?, completer: Completer?) {
        this.kind = 28
        this.first = processor
        this.second = dynamicRange
        this.third = completer
    }

    /**
     * The config goes in the second slot and the listener in the third, matching what kinds 26 and
     * 27 read. kind must be 26 or 27 for these slots to be read correctly.
     */
    constructor(dispatcher: CaptureDispatcher?, converters: CaptureConverters?, config: CaptureConfig?, listener: Any?, kind: Int) {
        this.kind = kind
        this.first = dispatcher
        this.second = config
        this.third = listener
    }

    /**
     * Fixes kind 13. The message and cause fill the second and third slots and later become the
     * EncoderError's parts.
     */
    constructor(callbackDispatcher: EncoderCallbackDispatcher?, marker: Int, message: String?, cause: Throwable?) {
        this.kind = 13
        this.first = callbackDispatcher
        this.second = message
        this.third = cause
    }
}
