/*
 * Static helpers in a companion object, plus two open item-lookup methods that subclasses back
 * with getIntervals. The helpers form a few families: argument, index and state checks that throw
 * formatted messages; setup of Flutter Pigeon message channels, which either attaches handlers to
 * an API or clears them when no API is given; composable render functions that fold
 * changed-parameter bit flags, remember values in composer slots and register restart blocks so a
 * group can rerun with the same arguments; and adapters for bitmaps, typefaces, audio devices,
 * colour state lists, fold features and length-delimited byte encoding. The composable helpers
 * need a ComposerState, and every group they start is ended before they return.
 */
package app.util

import app.camera.PigeonChannel
import app.pooling.PoolingContainerListenerHolder
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioDeviceInfo
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View

import androidx.compose.foundation.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.i0_2

import animation.DecayAnimation

import arrangement.Arrangements
import arrangement.BoxPolicies
import arrangement.FixedPadding
import arrangement.HorizontalArrangement
import arrangement.PaddingSpec
import arrangement.VerticalArrangement

import camera.coroutines.ColumnWidthsLambda
import camera.coroutines.DisplaySpec
import camera.coroutines.HandleDragObserver
import camera.coroutines.ImageStateRestart
import camera.coroutines.SuspendLambdaTask

import camera.operations.CameraTaskHandler
import camera.operations.Failures

import cameraapi.ApiCodec
import cameraapi.DeviceOrientationHandler
import cameraapi.DeviceOrientationManagerApi
import cameraapi.VideoCaptureApi
import cameraapi.VideoCaptureHandler

import channel.ChannelCodec
import channel.MessageBus

import com.google.android.gms.internal.play_billing.w_2
import com.theagrostore.chess_mvp.R

import composition.ComposableBlock

import convert.ImageConversions

import coroutine.EmptyExecutionContext
import coroutine.Resumption
import coroutine.impl.BaseResumption
import coroutine.impl.InterceptableResumption
import coroutine.intrinsics.ContextBlockStarter
import coroutine.intrinsics.ContextContinuationWrapper
import coroutine.intrinsics.RestrictedBlockStarter
import coroutine.intrinsics.RestrictedContinuationWrapper

import collections.EmptyItems

import errors.Errors

import fling.DefaultFling
import fling.FlingSpec

import flows.FlowBuilders
import flows.FlowSource

import fonts.FontDescriptor
import fonts.TypefaceFactory
import fonts.WeightValue

import functions.BinaryBlock
import functions.Producer
import functions.UnaryBlock

import geometry.GeometryUtils

import grid.GridColumns
import grid.GridDefaults
import grid.GridLayoutDefaults
import grid.GridRestart
import grid.GridSlotsHolder
import grid.GridState
import grid.GridStateFactory

import handlers.KeyedNode

import host.EngineHost

import imagestate.ImageBoxRestart
import imagestate.ImageKeys
import imagestate.ImageLoadState
import imagestate.ImagePainterHolder
import imagestate.ImageStateHolder
import imagestate.ImageViews
import imagestate.LoadedImage

import input.PointerInputs

import io.flutter.plugins.GeneratedPluginRegistrant

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.jvm.internal.e_2

import lazylist.DefaultItemKey

import mainthread.MainDispatch

import nodes.NodeDelegate

import nodeupdate.KeyHashUpdater

import audio.AudioRoute
import audio.BluetoothRoute
import audio.EarpieceRoute
import audio.SpeakerRoute
import audio.WiredRoute

import encoding.TaggedBytes

import locals.UiLocals

import posture.FoldValue
import posture.HingeFeature
import posture.InfoTrackers
import posture.MetricsCalculator

import registry.ApiRegistrar

import rescache.ColorCacheEntry
import rescache.ColorCacheKey
import rescache.ColorStateListInflater
import rescache.ResourcesCache

import restart.ImageContentRestart

import runtime.ComposerHandle
import runtime.ComposerSlots
import runtime.ComposerState
import runtime.Effects
import runtime.MutableValue
import runtime.ProduceStateLambda
import runtime.SharedToken

import scroll.ScrollPosition
import scroll.ScrollPositionFactory

import selection.HandleDragListener
import selection.HandleOffsetProvider
import selection.HandleRestart
import androidx.lifecycle.MultiStepSuspendLambda
import selection.OffsetProvider

import shapes.OffsetPacking

import sizeclass.SizeClasses

import splines.DecaySplines

import strings.StringConcat

import support.CommonHelpers

import textdir.HandleDirection

import textrange.TextRanges

import ui.Alignments
import ui.EmptyModifier
import ui.ModifierOps
import ui.UiModifier

import uinode.NodeSetters

import units.DensityScale
import units.DpSizePacking

import webviewapi.SslCertificateApi
import webviewapi.SslCertificateHandler

import widgets.ComposeHelpers

import windowinfo.FeatureFlow
import windowinfo.FoldFeatureInfo
import windowinfo.FoldLayoutInfo
import windowinfo.WindowLayoutState

import wrapping.DelegatingNode

abstract class PluginUtils {

    companion object {
        /**
         * Returns the holder kept in the view's tag under pooling_container_listener_holder_tag,
         * creating it on the first call, so repeated calls for one view share a single instance
         * unless something else overwrites that tag.
         */
        @JvmStatic
        fun getPoolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            if (holder == null) {
                holder = PoolingContainerListenerHolder()
                // Storing the new holder in the tag is what makes it per view; without setTag
                // every call would hand out a fresh holder that nothing else can find.
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        /**
         * Combines modifier with the element built by d_2 from state and false;
         * scrollModifierFlagged makes the same call with true, and that flag is the only
         * difference between the two.
         */
        @JvmStatic
        fun scrollModifier(modifier: UiModifier, state: ScrollPosition): UiModifier {
            return ModifierOps.combine(modifier, d_2(state, false))
        }

        /**
         * Unwraps to the intercepted continuation when there is one, and falls back to the
         * argument itself when it is not an InterceptableResumption or when intercepted() returns
         * null.
         */
        @JvmStatic
        fun interceptedOrSelf(continuation: Resumption): Resumption {
            val impl = continuation as? InterceptableResumption
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // Bitmap.Config.HARDWARE exists only from API 26, so the SDK check short-circuits
            // first on older devices; a null config yields false.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        /**
         * Reports the bitmap's memory size in bytes, preferring allocationByteCount and estimating
         * from dimensions only when that call throws.
         */
        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            // A recycled bitmap has no usable size, so this fails fast and puts the bitmap, its
            // dimensions and its config in the message.
            if (bitmap.isRecycled) {
                throw IllegalStateException("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
            }

            return try {
                bitmap.allocationByteCount
            } catch (exception: Exception) {
                // The fallback is width times height times bytes per pixel: 1 for ALPHA_8, 2 for
                // RGB_565 and ARGB_4444, 8 for RGBA_F16 on API 26 and later, and 4 otherwise. For
                // example, a 100 by 50 RGB_565 bitmap gives 10000.
                bitmap.width * bitmap.height * when {
                    bitmap.config == Bitmap.Config.ALPHA_8 -> 1
                    bitmap.config == Bitmap.Config.RGB_565 || bitmap.config == Bitmap.Config.ARGB_4444 -> 2
                    Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
            }
        }

        /**
         * Reads the first four bytes as a big-endian signed int and ignores any bytes after them.
         * For example, bytes 01 02 03 04 give 0x01020304, which is 16909060.
         */
        @JvmStatic
        fun readBigEndianInt(bytes: ByteArray): Int {
            val hasEnoughBytes = bytes.size >= 4
            val length = bytes.size
            if (hasEnoughBytes) {
                val first = bytes[0]
                val second = bytes[1]
                val third = bytes[2]
                // Bytes 1 to 3 are masked with 0xff so their sign extension does not set higher
                // bits. Byte 0 needs no mask because shl 24 pushes its extended bits out of the
                // int, so a leading 0xFF byte gives a negative result as expected.
                return (bytes[3].toInt() and 0xff) or
                    ((first.toInt() shl 24) or ((second.toInt() and 0xff) shl 16) or ((third.toInt() and 0xff) shl 8))
            }
            // Input shorter than four bytes is reported with its real length, for example "array
            // too small: 2 < 4".
            Errors.throwIllegalArgument(CommonHelpers.format("array too small: %s < %s", length, 4))
            return 0
        }

        @JvmStatic
        fun isOffsetInsideBounds(
            manager: MultiStepSuspendLambda,
            isStartHandle: Boolean
        ): Boolean {
            // Without layout coordinates there is nothing to measure against, so the handle counts
            // as outside.
            val coordinates = manager.layoutState?.coordinates() ?: return false
            val innerRect = GeometryUtils.visibleBounds(coordinates)
            val offset = manager.handlePosition(isStartHandle)

            // Both ranges are inclusive, so a handle lying exactly on an edge of the visible
            // bounds counts as inside.
            return OffsetPacking.x(offset) in innerRect.left..innerRect.right
                    && OffsetPacking.y(offset) in innerRect.top..innerRect.bottom
        }

        /**
         * Looks up GeneratedPluginRegistrant.registerWith by reflection and invokes it statically
         * with the engine, so the app still runs when that class or method is absent.
         */
        @JvmStatic
        fun registerGeneratedPlugins(engine: EngineHost) {
            try {
                GeneratedPluginRegistrant::class.java
                    .getDeclaredMethod("registerWith", EngineHost::class.java)
                    .invoke(null, engine)
            } catch (e: Exception) {
                // Any failure to find or invoke the method is logged twice, once as a summary and
                // once with the exception, and is not rethrown; plugins then simply stay
                // unregistered.
                Log.e(
                    "GeneratedPluginsRegister",
                    "Tried to automatically register plugins with FlutterEngine ($engine" +
                        ") but could not find or invoke the GeneratedPluginRegistrant."
                )
                Log.e("GeneratedPluginsRegister", "Received exception while registering", e)
            }
        }

        /**
         * Remembers a ScrollPosition that survives saved-state restore through
         * ScrollPosition.saver, with no extra inputs keying it.
         */
        @JvmStatic
        fun rememberScrollPosition(composer: ComposerHandle): ScrollPosition {
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollPosition.saver
            val composerState = composer as ComposerState
            // changedInt is called with the constant 0, so after the first composition the factory
            // is normally rebuilt only when the slot still holds the empty sentinel.
            val changed = composerState.changedInt(0)
            var factory = composerState.rememberedValue()
            if (changed || factory === ComposerSlots.empty) {
                factory = ScrollPositionFactory(0, 2)
                composerState.updateRememberedValue(factory)
            }
            // rememberSaveable takes the factory as its initial-value producer; the trailing 0 and
            // 4 are passed through unchanged as its flag arguments.
            return ComposeHelpers.rememberSaveable(inputs, saver, null, factory as Producer, composerState, 0, 4) as ScrollPosition
        }

        /**
         * Binds the five DeviceOrientationManager channels to handlers for api, or clears every
         * handler when api is null, so calling this again with null unregisters the same channel
         * names.
         */
        @JvmStatic
        fun setUpDeviceOrientationManagerApi(messenger: MessageBus, api: DeviceOrientationManagerApi?) {
            // All channels share one codec, taken from the API's registrar when there is an API
            // and otherwise a fresh ApiCodec(0), which only serves the channels being cleared.
            val codec: ChannelCodec = if (api != null) api.registrar.codec() else ApiCodec(0)
            val defaultConstructorChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor",
                codec, null, false
            )
            if (api != null) {
                // Each channel gets its own DeviceOrientationHandler instance with a distinct
                // index, 0 to 4 in the order the channels are created, so a channel name and its
                // index must stay paired.
                defaultConstructorChannel.setMessageHandler(DeviceOrientationHandler(api, 0))
            } else {
                defaultConstructorChannel.setMessageHandler(null)
            }
            val startListeningChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange",
                codec, null, false
            )
            if (api != null) {
                startListeningChannel.setMessageHandler(DeviceOrientationHandler(api, 1))
            } else {
                startListeningChannel.setMessageHandler(null)
            }
            val stopListeningChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange",
                codec, null, false
            )
            if (api != null) {
                stopListeningChannel.setMessageHandler(DeviceOrientationHandler(api, 2))
            } else {
                stopListeningChannel.setMessageHandler(null)
            }
            val displayRotationChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation",
                codec, null, false
            )
            if (api != null) {
                displayRotationChannel.setMessageHandler(DeviceOrientationHandler(api, 3))
            } else {
                displayRotationChannel.setMessageHandler(null)
            }
            val uiOrientationChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation",
                codec, null, false
            )
            if (api != null) {
                uiOrientationChannel.setMessageHandler(DeviceOrientationHandler(api, 4))
                // The early return only skips the null branch below; it adds no other behaviour.
                return
            }
            uiOrientationChannel.setMessageHandler(null)
        }

        /**
         * Binds the withOutput, getOutput and setTargetRotation channels to VideoCaptureHandler
         * indices 0, 1 and 2, or clears all three when api is null.
         */
        @JvmStatic
        fun setUpVideoCaptureApi(messenger: MessageBus, api: VideoCaptureApi?) {
            val codec: ChannelCodec = if (api != null) api.registrar.codec() else ApiCodec(0)
            val withOutputChannel = PigeonChannel(
                messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.withOutput", codec, null, false
            )
            if (api != null) {
                withOutputChannel.setMessageHandler(VideoCaptureHandler(api, 0))
            } else {
                withOutputChannel.setMessageHandler(null)
            }
            val getOutputChannel = PigeonChannel(
                messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.getOutput", codec, null, false
            )
            if (api != null) {
                getOutputChannel.setMessageHandler(VideoCaptureHandler(api, 1))
            } else {
                getOutputChannel.setMessageHandler(null)
            }
            val targetRotationChannel = PigeonChannel(
                messenger, "dev.flutter.pigeon.camera_android_camerax.VideoCapture.setTargetRotation", codec, null,
                false
            )
            if (api != null) {
                targetRotationChannel.setMessageHandler(VideoCaptureHandler(api, 2))
                return
            }
            targetRotationChannel.setMessageHandler(null)
        }

        /**
         * Binds the five SslCertificate channels to SslCertificateHandler indices 0 to 4 in
         * channel order, or clears all five when api is null.
         */
        @JvmStatic
        fun setUpSslCertificateApi(messenger: MessageBus, api: SslCertificateApi?) {
            var registrar: ApiRegistrar? = null
            val codec: ChannelCodec
            // The codec comes from the API's registrar only when both the API and its registrar
            // are present; otherwise ApiCodec(4) is used.
            if (api != null && api.registrar.also { registrar = it } != null) {
                codec = registrar!!.codec()
            } else {
                codec = ApiCodec(4)
            }
            val issuedByChannel = PigeonChannel(
                messenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy", codec, null,
                false
            )
            if (api != null) {
                issuedByChannel.setMessageHandler(SslCertificateHandler(api, 0))
            } else {
                issuedByChannel.setMessageHandler(null)
            }
            val issuedToChannel = PigeonChannel(
                messenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo", codec, null,
                false
            )
            if (api != null) {
                issuedToChannel.setMessageHandler(SslCertificateHandler(api, 1))
            } else {
                issuedToChannel.setMessageHandler(null)
            }
            val notAfterChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch", codec, null,
                false
            )
            if (api != null) {
                notAfterChannel.setMessageHandler(SslCertificateHandler(api, 2))
            } else {
                notAfterChannel.setMessageHandler(null)
            }
            val notBeforeChannel = PigeonChannel(
                messenger,
                "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch", codec, null,
                false
            )
            if (api != null) {
                notBeforeChannel.setMessageHandler(SslCertificateHandler(api, 3))
            } else {
                notBeforeChannel.setMessageHandler(null)
            }
            val certificateChannel = PigeonChannel(
                messenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate", codec,
                null, false
            )
            if (api != null) {
                certificateChannel.setMessageHandler(SslCertificateHandler(api, 4))
                return
            }
            certificateChannel.setMessageHandler(null)
        }

        /**
         * Applies fake bold and/or italic to [typeface]. Style values follow [Typeface]:
         * 0 normal, 1 bold, 2 italic, 3 bold italic.
         */
        @JvmStatic
        fun synthesizeTypeface(
            synthesis: Int,
            typeface: Any?,
            font: FontDescriptor,
            requestedWeight: WeightValue,
            requestedStyle: Int
        ): Any? {
            // A value that is not a Typeface, null included, is returned untouched because no
            // synthesis can apply to it.
            if (typeface !is Typeface) {
                return typeface
            }
            // The start value 2 (italic) is kept only on the pre-28 path, and only when italic is
            // being synthesized without weight.
            var style = 2
            val boldThreshold = WeightValue.boldThreshold
            // Weight is synthesized only for synthesis 1 or 2, when the requested weight differs
            // from the font's and reaches the bold threshold while the font's weight is below it,
            // so fake bold never makes a font lighter.
            val synthesizeWeight = (synthesis == 1 || synthesis == 2) && font.weight != requestedWeight &&
                requestedWeight.compareTo(boldThreshold) >= 0 && font.weight.value < boldThreshold.value
            // Style is synthesized for synthesis 1 or 3 whenever the requested style differs from
            // the font's; requestedStyle 1 stands for italic throughout.
            val synthesizeStyle = (synthesis == 1 || synthesis == 3) && requestedStyle != font.style
            // When neither kind of synthesis applies, the original typeface is returned and no new
            // Typeface is created.
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Before API 28 only the four Typeface styles are available, so weight can only become
            // plain bold. For example, synthesizing weight without style gives style 1, and a
            // non-italic request against an italic font without weight gives style 0.
            if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && requestedStyle == 1
                if (italic && synthesizeWeight) {
                    style = 3
                } else if (synthesizeWeight) {
                    style = 1
                } else if (!italic) {
                    style = 0
                }
                return Typeface.create(typeface, style)
            }
            // From API 28 the exact requested weight is used when weight is synthesized, and the
            // font's own weight otherwise; italic follows the same rule.
            val weight = if (synthesizeWeight) requestedWeight.value else font.weight.value
            val italic = if (synthesizeStyle) requestedStyle == 1 else font.style == 1
            return TypefaceFactory.instance.create(typeface, weight, italic)
        }

        /**
         * Formats a float to one decimal place and returns the text forms of NaN and the
         * infinities directly, without rounding them.
         */
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // decimals is always 1 here, so factor is 10 and the result always goes through the
            // rounded.toString() branch.
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            // Rounds half up on the scaled value. For example, 2.36 scales to 23.6, truncates to
            // 23, and since 0.6 is at least 0.5 it becomes 24, which divides back to 2.4.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        /**
         * Maps a platform audio device to a route: Bluetooth SCO or A2DP, and BLE headset or
         * speaker on API 31 and later, become BluetoothRoute named after the product; wired
         * headsets and headphones, and USB headsets on API 26 and later, become WiredRoute; the
         * built-in earpiece and speaker get their own routes; every other type gives null.
         */
        @JvmStatic
        fun toAudioDevice(device: AudioDeviceInfo): AudioRoute? = when {
            device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> {
                BluetoothRoute(device.productName.toString())
            }

            Build.VERSION.SDK_INT >= 31 && (device.type == AudioDeviceInfo.TYPE_BLE_HEADSET || device.type == AudioDeviceInfo.TYPE_BLE_SPEAKER) -> {
                BluetoothRoute(device.productName.toString())
            }

            device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || (Build.VERSION.SDK_INT >= 26 && device.type == AudioDeviceInfo.TYPE_USB_HEADSET) -> WiredRoute()
            device.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> EarpieceRoute()
            device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> SpeakerRoute()
            else -> null
        }

        /**
         * Walks down a chain of DelegatingNode wrappers until it reaches a KeyedNode, then returns
         * that node's lookup for key.
         */
        @JvmStatic
        fun resolveDelegateResult(
            delegate: NodeDelegate,
            key: e_2
        ): Any? {
            if (delegate is KeyedNode) return delegate.lookup(key)

            if (delegate is DelegatingNode) {
                // The recursion stops when unwrap returns the node itself; that case, and any node
                // that is neither keyed nor delegating, give null.
                if (delegate.unwrap() !== delegate) {
                    val parent = delegate.unwrap()
                    return resolveDelegateResult(
                        delegate = parent,
                        key = key
                    )
                }
            }

            return null
        }

        @JvmStatic
        fun scrollModifierFlagged(modifier: UiModifier, state: ScrollPosition): UiModifier {
            return ModifierOps.combine(modifier, d_2(state, true))
        }

        /**
         * Calls block with receiver and a wrapped completion and returns whatever the block
         * returns, so a suspension marker or a direct result passes straight through to the
         * caller.
         */
        @JvmStatic
        fun runSuspend(
            block: BinaryBlock,
            receiver: Any?,
            completion: Resumption
        ): Any? {
            val context = completion.context
            // The wrapper type follows the completion's context: the restricted wrapper when the
            // context is the shared EmptyExecutionContext instance, and a wrapper that carries the
            // context otherwise.
            val wrapped: BaseResumption = if (context === EmptyExecutionContext.instance) {
                RestrictedContinuationWrapper(completion)
            } else {
                ContextContinuationWrapper(completion, context)
            }
            return block.invoke(receiver, wrapped)
        }

        /** Replaces each "%s" in order; arguments left over are appended in square brackets. */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The capacity guess allows about 16 characters for each argument, so typical output
            // does not need the builder to grow.
            val builder = StringBuilder(template.length + args.size * 16)
            var argIndex = 0
            var start = 0
            // Stops early when the template has no further "%s", leaving the remaining arguments
            // for the bracketed tail.
            while (argIndex < args.size) {
                val placeholder = template.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, start, placeholder)
                builder.append(lenientToString(args[argIndex]))
                start = placeholder + 2
                argIndex++
            }
            // Text after the last substituted placeholder is copied as is, including any "%s" left
            // without an argument.
            builder.append(template, start, template.length)
            // For example, lenientFormat("a %s b", 1, 2) gives "a 1 b [2]", and lenientFormat("%s
            // and %s", 1) gives "1 and %s".
            if (argIndex < args.size) {
                var separator = " ["
                while (argIndex < args.size) {
                    builder.append(separator)
                    builder.append(lenientToString(args[argIndex]))
                    argIndex++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Turns any value into text without throwing: null becomes "null", and an exception from
         * toString is logged and folded into the returned string.
         */
        @JvmStatic
        fun lenientToString(value: Any?): String {
            if (value == null) {
                return "null"
            }
            try {
                return value.toString()
            } catch (e: Exception) {
                // The fallback name mimics Object.toString, class name plus hex identity hash,
                // because the object's own toString just failed.
                val name = value.javaClass.name
                val hash = Integer.toHexString(System.identityHashCode(value))
                val objectToString = StringBuilder(name.length + 1 + hash.length)
                    .append(name).append("@").append(hash).toString()
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                // The result looks like "<com.example.Foo@1a2b3c threw
                // java.lang.RuntimeException>", so the failure shows up inline in the formatted
                // message.
                val exceptionName = e.javaClass.name
                return StringBuilder(objectToString.length + 8 + exceptionName.length + 1)
                    .append("<").append(objectToString).append(" threw ").append(exceptionName)
                    .append(">").toString()
            }
        }

        /** True when [value] is not a UTF-8 continuation byte. */
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any value above
            // -65 is an ASCII byte or a lead byte.
            return value > -65
        }

        /**
         * Draws the loaded image held by holder, remembering a painter for each loaded value;
         * while the state is not loaded it draws nothing and only registers a restart.
         */
        @JvmStatic
        fun renderState(
            holder: ImageStateHolder,
            innerPadding: Producer,
            modifier: UiModifier?,
            spec: DisplaySpec,
            composer: ComposerHandle,
            changedFlags: Int
        ) {
            val composerState = composer as ComposerState
            composerState.startRestartGroup(645832757)
            // Compares holder only when the caller left its slot (bits 1-2) empty. The
            // result is 4 if it changed and 2 if not, and caller-supplied bits are kept as they
            // are.
            val stateFlags = if ((changedFlags and 6) == 0) {
                (if (composerState.changed(holder)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // innerPadding uses bits 4-6 (32 changed, 16 same). 0x180 is then set in the modifier
            // slot at bits 7-9 without comparing modifier.
            var dirty = (if ((changedFlags and 0x30) == 0) {
                stateFlags or (if (composerState.changedInstance(innerPadding)) 32 else 16)
            } else {
                stateFlags
            }) or 0x180
            // The spec slot sits at bits 10-12 (2048 changed, 1024 same).
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composerState.changedInstance(spec)) 2048 else 1024)
            }
            var currentModifier = modifier
            // 0x493 covers bit 0 and the lowest bit of each slot at 1, 4, 7 and 10, and 1170 is
            // 0x492, so the group skips only when bit 0 is clear and every slot reads "same". The
            // forced 0x180 always satisfies the modifier slot.
            if ((dirty and 0x493) == 1170 && composerState.isSkipping()) {
                composerState.skipToGroupEnd()
            } else {
                val value = holder.state.value as ImageLoadState
                // Any state other than LoadedImage ends the group early with a restart block that
                // has no modifier, so the group runs again once the state it read changes.
                if (value !is LoadedImage) {
                    composerState.endRestartGroup()?.updateBlock =
                        ImageStateRestart(holder, innerPadding, spec, changedFlags)
                    return
                }
                // The painter is rebuilt only when the loaded value changes or the slot is empty,
                // so the bitmap conversion is not repeated on every recomposition.
                val changed = composerState.changed(value)
                var painter = composerState.rememberedValue()
                if (changed || painter === ComposerSlots.empty) {
                    painter = ImagePainterHolder(ImageConversions.toImageBitmap(value.image))
                    composerState.updateRememberedValue(painter)
                }
                // dirty and 0x1ff0 keeps bits 4-12, the innerPadding, modifier and spec
                // slots. It drops bit 0 and the holder slot, which drawImage does not take.
                ImageViews.drawImage(painter as ImagePainterHolder, innerPadding, spec, composerState, dirty and 0x1ff0)
                // After drawing, the restart block gets EmptyModifier rather than the caller's
                // modifier; on the skip path the caller's modifier is kept as it was.
                currentModifier = EmptyModifier.instance
            }
            composerState.endRestartGroup()?.updateBlock =
                ImageContentRestart(holder, innerPadding, currentModifier, spec, changedFlags)
        }

        @JvmStatic
        fun renderScaffold(
            holder: ImageStateHolder,
            innerPadding: Producer,
            spec: DisplaySpec,
            modifier: UiModifier,
            gesturesEnabled: Boolean,
            content: ComposableBlock,
            composer: ComposerHandle,
            changedFlags: Int
        ) {
            val composerState = composer as ComposerState
            composerState.startRestartGroup(-84584070)
            // Slots in this group: holder at bits 1-3, innerPadding at 4-6, spec at 7-9 (256
            // changed, 128 same), modifier forced to 0xc00 at 10-12, gesturesEnabled at 13-15
            // (16384, 8192) and content at 16-18 (131072, 65536).
            var stateFlags = if ((changedFlags and 6) == 0) {
                (if (composerState.changed(holder)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                stateFlags = stateFlags or (if (composerState.changedInstance(innerPadding)) 32 else 16)
            }
            var dirty = (if ((changedFlags and 0x180) == 0) {
                stateFlags or (if (composerState.changedInstance(spec)) 256 else 128)
            } else {
                stateFlags
            }) or 0xc00
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composerState.changedBoolean(gesturesEnabled)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (composerState.changedInstance(content)) 131072 else 65536)
            }
            val resultModifier: UiModifier
            // Skips only when (dirty and 0x12493) equals 0x12492, meaning bit 0 is clear and slots
            // at bits 1, 4, 7, 10, 13 and 16 all read "same". The modifier slot (bits 10-11)
            // is forced to 0xc00 above, so it always passes.
            if ((0x12493 and dirty) == 74898 && composerState.isSkipping()) {
                composerState.skipToGroupEnd()
                // On skip, the caller's modifier goes to the restart block so a later restart sees
                // the same argument.
                resultModifier = modifier
            } else {
                // On the recompose path both the box and the restart block start from
                // EmptyModifier; the modifier parameter is not applied to the box.
                resultModifier = EmptyModifier.instance
                // With gesturesEnabled set, a pointer-input gesture keyed on ImageKeys.pointerKey is
                // attached to the box; otherwise the box gets the bare EmptyModifier.
                val boxModifier = if (gesturesEnabled) {
                    val gesture = i0_2(holder, null, 23)
                    PointerInputs.pointerInput(resultModifier, ImageKeys.pointerKey, gesture)
                } else {
                    resultModifier
                }
                // The box measures its children aligned to the top start; the second argument is
                // passed unchanged to BoxPolicies.boxPolicy.
                val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, true)
                val keyHash = composerState.compoundKeyHash
                val localMap = composerState.currentLocalMap()
                val materialized = ModifierOps.materialize(composerState, boxModifier)
                val factory = NodeSetters.factory
                // A reusable node is either created, while the composer is inserting, or taken
                // over from the previous composition; the property setters below must run after
                // that step and before endGroup(true).
                composerState.startReusableNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.useNode()
                }
                Effects.setProperty(NodeSetters.measurePolicySetter, measurePolicy, composerState)
                Effects.setProperty(NodeSetters.localMapSetter, localMap, composerState)
                val keyHashSetter = NodeSetters.keyHashSetter
                // The compound key hash is written only on insertion or when the remembered value
                // differs from it, which avoids resetting it on every pass.
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerState, keyHash, keyHashSetter)
                }
                Effects.setProperty(NodeSetters.modifierSetter, materialized, composerState)
                // (dirty shr 15) and 0xe moves the content slot from bits 16-18 down to bits 1-3,
                // the slot for the block's own first parameter. For example, 131072 (bit 17)
                // becomes 4.
                content.invoke(composerState, (dirty shr 15) and 0xe)
                // (dirty and 0x7e) keeps the holder and innerPadding slots where
                // renderState expects them. (dirty shl 3) and 0x1c00 moves spec from bits
                // 7-9 to bits 10-12, because renderState has a modifier parameter in between.
                renderState(holder, innerPadding, null, spec, composerState, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
                // endGroup(true) closes the reusable node opened by startReusableNode, so content
                // and the image are children of the box.
                composerState.endGroup(true)
            }
            composerState.endRestartGroup()?.updateBlock =
                ImageBoxRestart(holder, innerPadding, spec, resultModifier, gesturesEnabled, content, changedFlags)
        }

        /**
         * Lays out a lazy grid, filling in default state, padding, arrangements, fling and
         * modifier when the caller's defaults are not kept, and remembers the column slot
         * calculation keyed on columns.
         */
        @JvmStatic
        fun renderSurfaceHost(
            columns: GridColumns,
            modifier: UiModifier,
            gridState: GridState,
            contentPadding: PaddingSpec,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingSpec,
            enabled: Boolean,
            content: UnaryBlock,
            composer: ComposerHandle,
            changedFlags: Int
        ) {
            val composerState = composer as ComposerState
            composerState.startRestartGroup(1485410512)
            // Only columns (bits 1-3) and content (4 or 2 shifted into bits 28-30) are compared;
            // the constant 0x6596cb0 marks the other parameter slots without comparing them.
            val dirty = changedFlags or (if (composerState.changed(columns)) 4 else 2) or 0x6596cb0 or
                (if (composerState.changedInstance(content)) 536870912 else 268435456)
            val resultModifier: UiModifier
            val resultState: GridState
            val resultPadding: PaddingSpec
            val resultVertical: VerticalArrangement
            val resultHorizontal: HorizontalArrangement
            val resultFling: FlingSpec
            var resultEnabled = enabled
            // The mask takes bit 0 and the lowest bit of each three-bit slot, and 306783378 is
            // 0x12492492, so the group skips only when bit 0 is clear and every slot reads "same".
            if ((0x12492493 and dirty) == 306783378 && composerState.isSkipping()) {
                composerState.skipToGroupEnd()
                resultModifier = modifier
                resultState = gridState
                resultPadding = contentPadding
                resultVertical = verticalArrangement
                resultHorizontal = horizontalArrangement
                resultFling = flingBehavior
            } else {
                // startDefaults and endDefaults bracket the default-value calculation so the
                // composer can tell whether those defaults need to be computed again.
                composerState.startDefaults()
                val empty = ComposerSlots.empty
                var scrollEnabled = true
                val dirtyDefaults: Int
                val forceRemember: Int
                // Bit 0 of changedFlags set, with defaults still valid, means the caller's values
                // are kept, including its enabled flag.
                if ((changedFlags and 1) != 0 && !composerState.isDefaultsInvalid()) {
                    composerState.skipToGroupEnd()
                    dirtyDefaults = dirty and 0xfe38fc7f.toInt()
                    resultModifier = modifier
                    resultState = gridState
                    resultPadding = contentPadding
                    resultVertical = verticalArrangement
                    resultHorizontal = horizontalArrangement
                    forceRemember = 0
                    resultFling = flingBehavior
                    scrollEnabled = enabled
                } else {
                    // Computing defaults gives a saveable GridState, zero padding, top and start
                    // arrangements, a fling remembered for the current decay animation and
                    // EmptyModifier; scrollEnabled stays at its initial true on this path.
                    val layoutDefaults: GridLayoutDefaults = GridDefaults.layoutDefaults
                    val inputs = arrayOfNulls<Any>(0)
                    val saver = GridState.saver
                    // Both changedInt calls take the constant 0, so the GridState factory is
                    // normally created only when its slot is empty.
                    val changed = composerState.changedInt(0) or composerState.changedInt(0)
                    var factory = composerState.rememberedValue()
                    if (changed || factory === empty) {
                        factory = GridStateFactory(0)
                        composerState.updateRememberedValue(factory)
                    }
                    resultState = ComposeHelpers.rememberSaveable(inputs, saver, null, factory as Producer, composerState, 0, 4) as GridState
                    val zero = 0f
                    resultPadding = FixedPadding(zero, zero, zero, zero)
                    resultVertical = Arrangements.top
                    val start = Arrangements.start
                    val decay: DecayAnimation = DecaySplines.remember(composerState)
                    val decayChanged = composerState.changed(decay)
                    var fling = composerState.rememberedValue()
                    // The fling is rebuilt only when the remembered decay animation changes, so
                    // the same instance is kept between recompositions.
                    if (decayChanged || fling === empty) {
                        fling = DefaultFling(decay)
                        composerState.updateRememberedValue(fling)
                    }
                    val defaultFling = fling as DefaultFling
                    dirtyDefaults = dirty and 0xfe38fc7f.toInt()
                    resultModifier = EmptyModifier.instance
                    resultHorizontal = start
                    forceRemember = 0
                    resultFling = defaultFling
                }
                composerState.endDefaults()
                val columnFlags = (dirtyDefaults and 0xe) or 0x1b0
                // Only the columns slot is read. For example, 4 (changed) gives 1 through (4 and
                // 6) == 4; 2 (same) gives 4 after xor 6, which is not above 4, so it falls back to
                // forceRemember, 0; 0 (unknown) gives 6 and asks the composer.
                val columnsChanged = if (((columnFlags and 0xe) xor 6) > 4 && composerState.changed(columns) || (columnFlags and 6) == 4) 1 else forceRemember
                var slots = composerState.rememberedValue()
                if (columnsChanged != 0 || slots === empty) {
                    // The column slot holder depends on padding, columns and horizontal
                    // arrangement, but only a change in columns, or an empty slot, rebuilds it.
                    slots = GridSlotsHolder(ColumnWidthsLambda(resultPadding, columns, resultHorizontal, 5))
                    composerState.updateRememberedValue(slots)
                }
                // (dirtyDefaults shr 27) and 0xe moves the content slot from bits 28-30 down to
                // bits 1-3; for example 536870912 (bit 29) becomes 4.
                CommonHelpers.lazyGrid(
                    resultModifier, resultState, slots as GridSlotsHolder, resultPadding, resultFling, scrollEnabled,
                    resultVertical, resultHorizontal, content, composerState, 818113542, (dirtyDefaults shr 27) and 0xe
                )
                resultEnabled = scrollEnabled
            }
            // The restart block records the resolved values rather than the raw parameters, so a
            // restart reuses the same state, fling and defaults.
            composerState.endRestartGroup()?.updateBlock = GridRestart(
                columns, resultModifier, resultState, resultPadding, resultVertical, resultHorizontal, resultFling,
                resultEnabled, content, changedFlags
            )
        }

        /**
         * Draws one selection handle for manager, with a drag observer, an offset provider and a
         * pointer gesture each remembered in its own slot.
         */
        @JvmStatic
        fun renderSelectionHandle(
            isStartHandle: Boolean,
            direction: HandleDirection,
            manager: MultiStepSuspendLambda,
            composer: ComposerHandle,
            changedFlags: Int
        ) {
            val composerState = composer as ComposerState
            composerState.startRestartGroup(-1344558920)
            // Slots: isStartHandle at bits 1-3 (4 changed, 2 same), direction at 4-6 (32, 16) and
            // manager at 7-9 (256, 128).
            var dirty = if ((changedFlags and 6) == 0) {
                (if (composerState.changedBoolean(isStartHandle)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composerState.changed(direction)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composerState.changedInstance(manager)) 256 else 128)
            }
            // 0x93 takes bit 0 and the lowest bit of each of the three slots, and 146 is 0x92, so
            // the group skips only when all three read "same".
            if ((dirty and 0x93) == 146 && composerState.isSkipping()) {
                composerState.skipToGroupEnd()
            } else {
                // A value of 4 means isStartHandle changed, which forces new observer and provider
                // objects, since both capture it.
                val handleFlags = dirty and 0xe
                val observerChanged = (handleFlags == 4) or composerState.changed(manager)
                var observer = composerState.rememberedValue()
                val empty = ComposerSlots.empty
                if (observerChanged || observer === empty) {
                    observer = HandleDragListener(manager, isStartHandle)
                    composerState.updateRememberedValue(observer)
                }
                val dragObserver = observer as HandleDragObserver
                val providerChanged = composerState.changedInstance(manager) or (handleFlags == 4)
                var provider = composerState.rememberedValue()
                if (providerChanged || provider === empty) {
                    provider = HandleOffsetProvider(manager, isStartHandle)
                    composerState.updateRememberedValue(provider)
                }
                val offsetProvider = provider as OffsetProvider
                // The reversed flag is read on every recomposition from the current selection, so
                // it is not remembered.
                val reversed = TextRanges.isReversed(manager.textValue().selection)
                val dragObserverChanged = composerState.changedInstance(dragObserver)
                var gesture = composerState.rememberedValue()
                // The gesture block is rebuilt only when the drag observer instance changes, which
                // keeps the pointer input stable between recompositions.
                if (dragObserverChanged || gesture === empty) {
                    gesture = i0_2(dragObserver, null, 12)
                    composerState.updateRememberedValue(gesture)
                }
                val gestureBlock = gesture as BinaryBlock
                // (dirty shl 3) and 0x3f0 moves isStartHandle from bits 1-3 to 4-6 and direction
                // from 4-6 to 7-9, because selectionHandle takes offsetProvider first; for example
                // 4 becomes 32.
                ComposeHelpers.selectionHandle(
                    offsetProvider, isStartHandle, direction, reversed, 0L,
                    PointerInputs.pointerInput(EmptyModifier.instance, dragObserver, gestureBlock),
                    composerState, (dirty shl 3) and 0x3f0
                )
            }
            composerState.endRestartGroup()?.updateBlock = HandleRestart(isStartHandle, direction, manager, changedFlags)
        }

        /** Packs two floats into one long, [x] in the high 32 bits. */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // The mask stops sign extension: the raw bits of a negative y, such as -1f, would
            // otherwise fill the high half. For example, 1f and 2f pack to 0x3F80000040000000.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Builds the message for an index that failed a position check. A negative index gets the
         * "must not be negative" text and any other index the "greater than size" text, so it
         * assumes index is already known to be out of range.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, description: String, size: Int): String? {
            if (index < 0) {
                return CommonHelpers.format("%s (%s) must not be negative", description, index)
            }
            if (size >= 0) {
                return CommonHelpers.format("%s (%s) must not be greater than size (%s)", description, index, size)
            }
            // A negative size is reported as its own error, "negative size: " followed by the
            // size, instead of producing an index message.
            Errors.throwIllegalArgument(StringConcat.prefixed(size, "negative size: "))
            return null
        }

        /**
         * Returns null when there is no handler; otherwise it creates a dynamic proxy for the
         * single interface type in this class's class loader and casts the proxy to type.
         */
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(PluginUtils::class.java.classLoader, arrayOf(type), handler))
        }

        /**
         * Throws through Errors.throwIllegalArgument with message when condition is false, and
         * does nothing otherwise.
         */
        @JvmStatic
        fun checkArgumentWithMessage(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            Errors.throwIllegalArgument(message)
        }

        /**
         * Same check as checkArgumentWithMessage but without a message; encodeLengthDelimited uses
         * it to reject empty payloads.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (condition) {
                return
            }
            Errors.throwIllegalArgumentNoMessage()
        }

        /**
         * Element indices must satisfy 0 <= index < size. For example, index 5 with size 5 fails
         * with "index (5) must be less than size (5)".
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // With a non-negative index, a negative size is reported as an argument error
                // instead of an IndexOutOfBoundsException.
                if (size < 0) {
                    Errors.throwIllegalArgument(StringConcat.prefixed(size, "negative size: "))
                    return
                }
                message = CommonHelpers.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = CommonHelpers.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Example message: checkNonNegative("count", -3) throws "count (-3) must be >= 0".
         */
        @JvmStatic
        fun checkNonNegative(name: String, value: Long) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value != null) {
                return
            }
            Failures.throwNullPointer(message)
        }

        /**
         * Guards a value returned from a provider method that must not yield null, failing with a
         * fixed message when it does.
         */
        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            if (value != null) {
                return
            }
            Failures.throwNullPointer("Cannot return null from a non-@Nullable @Provides method")
        }

        /**
         * Position indices may equal size, unlike element indices: index 5 with size 5 passes,
         * while 6 fails with the message from badPositionIndex.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            Errors.throwIndexOutOfBounds(badPositionIndex(index, "index", size))
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // The message blames the first bad bound: start outside 0..size first, then end
            // outside 0..size, and otherwise their order. For example, start 5 and end 3 with size
            // 10 gives "end index (3) must not be less than start index (5)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            CommonHelpers.format("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, "end index", size)
                        }
                    } else {
                        badPositionIndex(start, "start index", size)
                    }
                )
            }
        }

        @JvmStatic
        fun checkStateWithMessage(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            Errors.throwIllegalState(message)
        }

        /**
         * Throws a bare IllegalStateException; encodeLengthDelimited uses it to cap the varint
         * length.
         */
        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        /**
         * Builds a starter continuation for block with receiver and completion, letting a
         * BaseResumption create its own; otherwise the starter type depends on whether the
         * completion's context is EmptyExecutionContext.instance, as in runSuspend.
         */
        @JvmStatic
        fun decode(
            block: BinaryBlock,
            receiver: Resumption,
            completion: Resumption
        ): Resumption {
            if (block is BaseResumption) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            if (context === EmptyExecutionContext.instance) {
                return RestrictedBlockStarter(block, completion, receiver)
            }
            return ContextBlockStarter(completion, context, block, receiver)
        }

        /**
         * Computes a size class from the current window bounds and turns the fold features
         * collected from a remembered flow into FoldLayoutInfo. It opens five replace groups and
         * closes them in reverse order, so any group added here needs its own endGroup.
         */
        @JvmStatic
        fun rememberWindowLayoutState(composer: ComposerState): WindowLayoutState {
            val occlusionFull = FoldValue.occlusionFull
            val horizontal = FoldValue.orientationHorizontal
            val vertical = FoldValue.orientationVertical
            composer.startReplaceGroup(-2003129230)
            composer.startReplaceGroup(-1765630114)
            val density = composer.consume(UiLocals.density) as DensityScale
            composer.startReplaceGroup(-1153163183)
            composer.consume(AndroidCompositionLocals_androidKt.a)
            val calculator = MetricsCalculator.instance
            val contextLocal = AndroidCompositionLocals_androidKt.b
            // Window bounds come from the metrics calculator for the context local, then are
            // packed into an int size, converted to a float size and scaled by density into a dp
            // size for the size class.
            val windowRect = calculator.computeMetrics(composer.consume(contextLocal) as Context).bounds.toRect()
            val windowSize = GeometryUtils.packIntSize(windowRect.width(), windowRect.height())
            composer.endGroup(false)
            val dpSize = density.toDpSize(GeometryUtils.toSize(windowSize))
            composer.endGroup(false)
            val sizeClass = SizeClasses.fromSize(DpSizePacking.width(dpSize), DpSizePacking.height(dpSize))
            composer.startReplaceGroup(-883534959)
            val context = composer.consume(contextLocal) as Context
            composer.startReplaceGroup(793549594)
            val contextChanged = composer.changed(context)
            var featureFlow = composer.rememberedValue()
            val empty = ComposerSlots.empty
            // The feature flow is keyed on context: a new context builds a new tracker flow,
            // switched to the main dispatcher, and the old flow is dropped.
            if (contextChanged || featureFlow === empty) {
                val tracker = InfoTrackers.forContext(context)
                val layoutFlow = FlowBuilders.fromBlock(SuspendLambdaTask(tracker, context, null, 9))
                val mainFlow = FlowBuilders.dispatchOn(layoutFlow, MainDispatch.dispatcher)
                featureFlow = FeatureFlow(mainFlow, 0)
                composer.updateRememberedValue(featureFlow)
            }
            val flow = featureFlow as FlowSource
            composer.endGroup(false)
            val emptyContext = EmptyExecutionContext.instance
            // The collector block is rebuilt when the flow instance changes; EmptyExecutionContext
            // is a single shared instance, so in practice only the flow triggers a rebuild.
            val collectorChanged = composer.changedInstance(emptyContext) or composer.changedInstance(flow)
            var collector = composer.rememberedValue()
            if (collectorChanged || collector === empty) {
                collector = SuspendLambdaTask(emptyContext, flow, null, 8)
                composer.updateRememberedValue(collector)
            }
            val collectBlock = collector as BinaryBlock
            var holder = composer.rememberedValue()
            // The holder is created only when its slot is empty, starting as an empty list with an
            // equality policy, so updates that equal the current list do not trigger
            // recomposition.
            if (holder === empty) {
                val policy = SharedToken.equalityPolicy
                holder = Effects.mutableValueOf(EmptyItems.list, policy)
                composer.updateRememberedValue(holder)
            }
            val features = holder as MutableValue
            val blockChanged = composer.changedInstance(collectBlock)
            var producer = composer.rememberedValue()
            if (blockChanged || producer === empty) {
                producer = ProduceStateLambda(collectBlock, features, null, 1)
                composer.updateRememberedValue(producer)
            }
            // The effect is keyed on flow and context, so it restarts when the feature flow is
            // replaced and keeps writing collected features into the holder.
            Effects.launchEffect(flow, emptyContext, producer as BinaryBlock, composer)
            composer.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            val value = features.value as List<HingeFeature>
            val halfOpened = FoldValue.stateHalfOpened
            val list = ArrayList<FoldFeatureInfo>()
            // Tabletop becomes true when any horizontal feature is half opened; for example, a
            // feature 1080 wide and 40 tall runs horizontally and counts if its state is
            // halfOpened.
            var tabletop = false
            for (feature in value) {
                val bounds = feature.bounds
                val featureBounds = feature.bounds
                // Wider than tall means the fold runs horizontally.
                val orientation = if (bounds.right - bounds.left > bounds.bottom - bounds.top) horizontal else vertical
                val state = feature.state
                if (orientation == horizontal && state == halfOpened) {
                    tabletop = true
                }
                val featureRect = CameraTaskHandler.toFloatRect(featureBounds.toRect())
                val isFlat = state == FoldValue.stateFlat
                // Vertical means not wider than tall, so a square feature counts as vertical.
                val isVertical = (if (featureBounds.right - featureBounds.left > featureBounds.bottom - featureBounds.top) horizontal else vertical) == vertical
                val type = feature.type
                // A hinge always separates; a fold separates only while half opened.
                val isSeparating = type == FoldValue.typeHinge || type == FoldValue.typeFold && state == halfOpened
                // A feature occludes only when both its width and its height are non-zero; a
                // zero-width line never occludes.
                val isOccluding = (if (featureBounds.right - featureBounds.left != 0 && featureBounds.bottom - featureBounds.top != 0) occlusionFull else FoldValue.occlusionNone) == occlusionFull
                list.add(FoldFeatureInfo(featureRect, isFlat, isVertical, isSeparating, isOccluding))
            }
            val layoutInfo = FoldLayoutInfo(list, tabletop)
            val result = WindowLayoutState(sizeClass, layoutInfo)
            composer.endGroup(false)
            return result
        }

        /** Cached per resources and theme; colour values (types 28..31) are not inflated from XML. */
        @JvmStatic
        fun getColorStateList(context: Context, id: Int): ColorStateList? {
            val resources = context.resources
            val theme: Resources.Theme? = context.theme
            // Entries are grouped by resources and theme, then stored in a SparseArray by resource
            // id.
            val key = ColorCacheKey(resources, theme)
            var list: ColorStateList? = null
            // The lookup holds ResourcesCache.lock only for the cache read, so the inflation below
            // runs outside the lock.
            val cached: ColorStateList? = synchronized(ResourcesCache.lock) {
                val array = ResourcesCache.colorCaches[key]
                if (array != null && array.size() > 0) {
                    val entry = array.get(id) as ColorCacheEntry?
                    if (entry != null) {
                        // A cached entry is valid only for the same configuration and theme: a
                        // null theme matches a stored hash of 0, and any other theme must match
                        // its hashCode.
                        if (entry.configuration.equals(resources.configuration) &&
                            (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                        ) {
                            return@synchronized entry.value
                        }
                        // A stale entry is removed so it is replaced by the new inflation below.
                        array.remove(id)
                    }
                }
                null
            }
            if (cached != null) {
                return cached
            }
            // The TypedValue is taken from ResourcesCache.typedValue and created on first use
            // there, so it is not allocated on every call.
            val typedValueHolder = ResourcesCache.typedValue
            var value = typedValueHolder.get() as TypedValue?
            if (value == null) {
                value = TypedValue()
                typedValueHolder.set(value)
            }
            // resolveRefs is true, so references are followed to the final value before its type
            // is checked.
            resources.getValue(id, value, true)
            val type = value.type
            // Types 28 to 31 are the TypedValue colour int types; anything else is taken to be an
            // XML colour state list and inflated with the theme.
            if (type < 28 || type > 31) {
                val xml = resources.getXml(id)
                try {
                    list = ColorStateListInflater.inflate(resources, xml, theme)
                } catch (e: Exception) {
                    // An inflation failure is logged and leaves list null, which passes the work
                    // to the framework below.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                }
            }
            if (list != null) {
                val inflated: ColorStateList = list
                synchronized(ResourcesCache.lock) {
                    val caches = ResourcesCache.colorCaches
                    var array = caches[key]
                    if (array == null) {
                        array = SparseArray()
                        caches[key] = array
                    }
                    // Only lists inflated here are cached, stamped with the configuration and
                    // theme they were built for.
                    array.append(id, ColorCacheEntry(inflated, key.resources.configuration, theme))
                }
            } else {
                // The framework result is returned without being cached, so each lookup that
                // reaches this point repeats the framework call.
                list = resources.getColorStateList(id, theme)
            }
            return list
        }

        /** Writes the tag byte, the payload length as a varint, then the payload. */
        @JvmStatic
        fun encodeLengthDelimited(field: TaggedBytes): ByteBuffer {
            val payload = field.payload
            // Nine spare bytes cover the tag byte plus the largest varint that checkState allows,
            // seven bytes.
            val buffer = ByteBuffer.allocate(payload.remaining() + 9)
            // The tag is shifted left by 3 and ORed with wire type 2, length-delimited, as in the
            // protobuf wire format; for example tag 1 gives 0x0A.
            buffer.put(((field.tag shl 3) or 2).toByte())
            var remaining = payload.remaining()
            // An empty payload is rejected, so a zero length is never written.
            checkArgument(remaining > 0)
            var shifted = remaining
            var varintSize = 0
            // Counts seven-bit groups: 300 shifts to 2 and then to 0, so it needs two bytes.
            do {
                varintSize++
                shifted = shifted shr 7
            } while (shifted != 0)
            val varint = ByteBuffer.allocate(varintSize)
            checkState(varintSize < 8)
            for (index in 0 until varintSize) {
                // Low seven bits go first, with bit 7 set while more groups follow: 300 is written
                // as 0xAC, then 0x02.
                var next = remaining and 0x7f
                remaining = remaining shr 7
                if (remaining != 0) {
                    next = next or 0x80
                }
                varint.put(next.toByte())
            }
            (varint as Buffer).flip()
            buffer.put(varint)
            // A duplicate is copied so the caller's payload position does not move.
            buffer.put(payload.duplicate())
            (buffer as Buffer).flip()
            return buffer
        }
    }

    /**
     * Returns the key for a global item index, from the interval that f returns for that index,
     * with a default key when the interval has no key function or its key function returns null.
     */
    open fun getItem(
        index: Int
    ): Any {
        val interval = getIntervals().f(index)

        // Key functions take indices local to their interval: an interval starting at 10 gets
        // local index 3 for global index 13.
        val localIndex = index - interval.startIndex

        val key = interval.value.key
        if (key != null) {
            val result = key.invoke(localIndex)
            if (result != null) {
                return result
            }
        }
        // The default key wraps the global index, not the local one, so it differs between items
        // in different intervals.
        return DefaultItemKey(index)
    }

    /**
     * Supplies the interval collection that both item lookups search.
     */
    abstract fun getIntervals(): w_2

    /**
     * Returns the content type from the interval's type function for the local index; unlike
     * getItem there is no default, so a null from the type function is returned as is.
     */
    open fun getItemType(
        index: Int
    ): Any? {
        val interval = getIntervals().f(index)

        val localIndex = index - interval.startIndex

        return interval
            .value
            .type
            .invoke(localIndex)
    }
}
