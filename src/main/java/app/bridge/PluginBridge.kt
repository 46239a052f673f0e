/*
 * Bundles many unrelated roles into one class whose behavior depends on what the constructor
 * stored in target and delegate. The roles are platform-view call routing, image-reader wrapping
 * with per-capture tags, edit-command batches, word-boundary search, polymorphic serializer
 * registration, camera stream-spec resolution, zoom requests, billing log messages and failing
 * pending results. Each method casts target and delegate to the types its role needs, so calling a
 * method on an instance built for another role fails with a ClassCastException. The kind field
 * picks the branch in the primary constructor and in onSuccess and onFailure. Instances also
 * cooperate by holding one another, as in onComplete, onFailure and the Source constructor, and
 * several methods write results back into target or delegate, so successive calls on one instance
 * share that state.
 */
package app.bridge

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.play_billing.a4_2
import com.google.android.gms.internal.play_billing.d3_2
import com.google.android.gms.internal.play_billing.e3_2
import com.google.android.gms.internal.play_billing.h3_2
import com.google.android.gms.internal.play_billing.k3_2
import com.google.android.gms.internal.play_billing.n3_2
import com.google.android.gms.internal.play_billing.o3_2
import com.google.android.gms.internal.play_billing.s3_2
import com.google.android.gms.internal.play_billing.u3
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.gms.internal.play_billing.v3_2
import com.google.android.gms.internal.play_billing.w3_2
import com.google.android.gms.internal.play_billing.z3

import apierrors.ApiFailure

import async.DeferredResult

import availability.ApiAvailability

import camera.operations.CameraTaskHandler

import capture.CameraImage
import capture.CameraUseCase
import capture.CaptureFailure
import capture.ColorRange
import capture.SettableImage

import channels.ChannelHandle

import checks.Checks

import collections.ArrayUtils
import collections.IterableUtils
import collections.ListUtils
import collections.MapUtils
import collections.SortUtils

import commands.CommandDescriber

import common.BaseImageReader
import common.ListenerRelay

import config.ConfigSource

import control.CameraHandle
import control.RequestControl
import control.RequestPriority

import core.AttachedSurface
import core.CameraConfiguration
import core.CameraDetails
import core.CaptureSettings
import core.CompatibilityPolicy
import core.ImageReadyListener
import core.ImageSource
import core.LogTransport
import core.ReadableSettings
import core.SpecResolution
import core.StreamSettings
import core.SurfaceSizes
import core.TagMap
import core.UseCaseSettings

import delivery.TransportBundle

import destinations.Backends

import dispatch.CheckingMethod
import dispatch.CombinationRegistry
import dispatch.ConfigFactory
import dispatch.ConfigLookup
import dispatch.FeatureSettings
import dispatch.ListFactory
import dispatch.ResizeCallback
import dispatch.SupportedCombination

import editing.EditBuffer
import editing.EditCommand
import editing.EditorValue

import emoji.EmojiWatcher
import emoji.WatcherEditableFactory

import encoding.EncodingName

import futures.ResultCallback

import handlers.HandlerAdapter

import highspeed.HighSpeedResolver

import holders.Holder

import imageinfo.ImageInfoRecord

import io.flutter.embedding.engine.FlutterJNI

import java.text.BreakIterator
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

import metadata.CameraProperties

import modes.KindHolder
import modes.StabilizationMode

import nodes.CaptureNodeState

import pending.PendingTask

import platformviews.CreationRequest
import platformviews.ResizeRequest
import platformviews.TouchEvent
import platformviews.ViewsHandler

import plugin.PluginHost
import plugin.PluginState

import reflect.TypeRef

import registry.Handle
import registry.Source

import runtime.TransportHost
import runtime.TransportScope

import segments.BoundaryFinder
import segments.TextSupport

import serialerrors.DuplicateSerializerException

import serialization.Serializer

import sessions.SessionOwner

import sharing.SharedStreamUseCase

import state.EqualityPolicy
import state.States

import streams.ConfigPair
import streams.ConfigPairs
import streams.ImageInfoAdapter
import streams.OutputSizeSorter
import streams.StreamSpecResult

import support.PayloadTransformer
import support.ValueStore

import tasks.CompletionListener
import tasks.CompletionSource

import textrange.SelectionRange
import textrange.StyledText

import threads.Threads

import traits.CameraTraits

import tuples.ValuePair

import util.Geometry
import util.Utils

import validation.Guard

import widgets.TextInput

import zoom.ZoomControl

/**
 * Multi-purpose bridge; [kind] selects which role an instance plays and how
 * [target] and [delegate] are interpreted.
 */
class PluginBridge : ZoomControl, ImageSource, BoundaryFinder, CompletionListener<Any?>,
    io.flutter.plugin.platform.l_2, ViewsHandler, ResultCallback<Any?>, Handle, ConfigSource {

    companion object {
        @JvmField
        var pluginState: PluginState? = null
    }

    /**
     * Role selector. Apart from the primary constructor's branches, only onSuccess and onFailure
     * read it, and they treat 1 as one case and every other value as the runner case.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First role-specific slot. Examples are the BaseImageReader for kind 2, an
     * io.flutter.plugin.platform.s_2 in the platform-view methods, the last EditorValue produced
     * by applyCommands, the pair list queued for buildTo, and the o3_2 value put on billing log
     * messages.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second role-specific slot, read by the same methods. Examples are the r_2 checked first by
     * platform-view calls, the EditBuffer that commands are applied to, the base class for
     * buildTo, the zoom Range, the CombinationRegistry, the CaptureJob whose tag wrapImage
     * attaches, and the LogTransport that billing messages go through.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds the roles whose slots need fresh containers. Every kind without a branch here gets
     * two synchronized weak-key maps, which is the shape failPending reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                // Kind 11 pairs an empty SparseIntArray in target with the shared ApiAvailability
                // instance in delegate.
                val availability = ApiAvailability.instance
                this.target = SparseIntArray()
                this.delegate = availability
            }

            13 -> {
                // Kind 13 pairs a ReentrantLock with an insertion-ordered map; the Source
                // constructor builds one of these as its delegate.
                this.target = ReentrantLock()
                this.delegate = LinkedHashMap<Any?, Any?>()
            }

            18 -> {
                // Kind 18 pairs a fresh KindHolder with an empty ValueStore.
                this.target = KindHolder(29)
                this.delegate = ValueStore()
            }

            26 -> {
                // Kind 26 keeps a structurally compared state that starts at false; delegate stays
                // null here, and the value constructor fills it.
                this.target = States.mutableStateOf(false, EqualityPolicy.STRUCTURAL)
            }

            else -> {
                // Default: target maps pending results to a Boolean flag and delegate maps
                // completion sources to a Boolean flag, as failPending reads them. Both maps have
                // weak keys, so an entry disappears once its key is otherwise unreachable. Both
                // are synchronized wrappers, and failPending locks their monitors while copying
                // them.
                this.target = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.delegate = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * A resize applies only to views that delegate's i(viewId) does not return; for a view it does
     * return, nothing happens and onComplete is not invoked here. All other views go to target's
     * w.
     */
    override fun resize(request: ResizeRequest, onComplete: ResizeCallback) {
        if ((this.delegate as io.flutter.plugin.platform.r_2).i(request.viewId) != null) {
            return
        }
        (this.target as io.flutter.plugin.platform.s_2).w.resize(request, onComplete)
    }

    /**
     * This and the other reader passthroughs require target to be the BaseImageReader from the
     * reader constructor.
     */
    override fun getImageFormat(): Int {
        return (target as BaseImageReader).getImageFormat()
    }

    /**
     * Routing rule shared by clearFocus, setDirection, onTouch and dispose: when delegate's
     * i(viewId) returns non-null, the call goes to delegate's q and stops; otherwise it goes to
     * target's w.
     */
    override fun clearFocus(viewId: Int) {
        val controller = this.delegate as io.flutter.plugin.platform.r_2
        if (controller.i(viewId) != null) {
            controller.q.clearFocus(viewId)
            return
        }
        (this.target as io.flutter.plugin.platform.s_2).w.clearFocus(viewId)
    }

    /**
     * Every image handed out is wrapped, so it receives the pending capture tag if one is set; a
     * null from the reader comes back as null.
     */
    override fun acquireNextImage(): CameraImage? {
        return wrapImage((target as BaseImageReader).acquireNextImage())
    }

    /**
     * Returns false when delegate's e is null instead of failing, so this can be asked before that
     * value exists.
     */
    override fun isSurfaceControlEnabled(): Boolean {
        val flutterJNI: FlutterJNI? = (this.delegate as io.flutter.plugin.platform.r_2).e
        if (flutterJNI == null) {
            return false
        }
        return flutterJNI.IsSurfaceControlEnabled()
    }

    /**
     * Applies a batch of EditCommands, in list order, to the EditBuffer in delegate. It then
     * snapshots the buffer into a new EditorValue that also replaces target. target must therefore
     * already hold an EditorValue, and the direction of its selection decides whether the new
     * selection is reported reversed.
     */
    fun applyCommands(commands: List<*>): EditorValue {
        var newSelection: SelectionRange? = null
        var command: EditCommand? = null
        // Any exception from a command stops the batch. Commands already applied stay in the
        // buffer, and the RuntimeException thrown wraps the original cause.
        try {
            val size = commands.size
            command = null
            for (index in 0 until size) {
                command = commands[index] as EditCommand
                command.applyTo(delegate as EditBuffer)
            }
        } catch (e: Exception) {
            // The message records the buffer state after the partial batch: its length, its
            // composition and its selection. It then lists the commands, described by a
            // CommandDescriber that receives the failing command and this instance.
            val builder = StringBuilder()
            val length = ((delegate as EditBuffer).gapBuffer as TextSupport).getLength()
            val composition = (delegate as EditBuffer).composition().toString()
            val buffer = delegate as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + SelectionRange.describe(Utils.textRange(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            ListUtils.joinTo(commands, builder, CommandDescriber(command, this), 60)
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        val buffer = delegate as EditBuffer
        // The text is copied from the gap buffer's string form; the composition is read separately
        // below.
        val text = StyledText((buffer.gapBuffer as TextSupport).toString(), null, 6)
        val current = delegate as EditBuffer
        val packed = Utils.textRange(current.selectionStart, current.selectionEnd)
        val range = SelectionRange(packed)
        // Selection direction is carried over from the previous value. If target's selection was
        // not reversed, the buffer selection is used as it is; otherwise start and end become max
        // then min. Example: buffer selection 2..5 after a reversed previous value yields 5..2,
        // and after a forward one stays 2..5.
        if (!SelectionRange.isReversed((target as EditorValue).selection)) {
            newSelection = range
        }
        val selection = newSelection?.packedValue ?: Utils.textRange(SelectionRange.maxOf(packed), SelectionRange.minOf(packed))
        val composition = (delegate as EditBuffer).composition()
        val value = EditorValue(text, selection, composition)
        // Stored so the next batch compares its selection direction against this result.
        target = value
        return value
    }

    /**
     * Registers each queued subclass and serializer pair from addSubclass under the base class
     * held in delegate. It fills two maps in the holder: serializers by subclass and serializers
     * by serial name, each with one inner map per base class created on first use. Pairs are
     * handled in the order they were added, and if one throws, the pairs handled before it stay
     * registered.
     */
    fun buildTo(holder: Holder) {
        val entries = target as ArrayList<*>
        val size = entries.size
        var index = 0
        while (index < size) {
            val item = entries[index]
            index++
            val pair = item as ValuePair
            val subclass = pair.first as TypeRef
            val serializer = pair.second as Serializer
            val baseClass = delegate as kotlin.jvm.internal.e_2
            val serialName = serializer.getDescriptor().serialName()
            val byClass = holder.polymorphicSerializers as HashMap<Any?, Any?>
            // The inner maps are created and stored before any check, so a base class gets empty
            // entries even when its first pair is rejected.
            var classMap = byClass[baseClass]
            if (classMap == null) {
                classMap = HashMap<Any?, Any?>()
                byClass[baseClass] = classMap
            }
            val serializers = classMap as MutableMap<Any?, Any?>
            val existing = serializers[subclass] as Serializer?
            val byName = holder.polymorphicNames as HashMap<Any?, Any?>
            var nameMap = byName[baseClass]
            if (nameMap == null) {
                nameMap = HashMap<Any?, Any?>()
                byName[baseClass] = nameMap
            }
            val names = nameMap as MutableMap<Any?, Any?>
            // The same subclass seen again: a different serializer is rejected. The same
            // serializer has its old name entry removed, so re-adding an identical pair passes the
            // name check below and only rewrites both entries.
            if (existing != null) {
                if (existing != serializer) {
                    throw DuplicateSerializerException("Serializer for " + subclass + " already registered in the scope of " + baseClass)
                }
                names.remove(existing.getDescriptor().serialName())
            }
            // A different subclass already holds this serial name. The loop looks for the by-class
            // entry whose value is that serializer, compared by identity, for use in the message;
            // entry stays null if none matches. Example: A and B both using the serial name "item"
            // makes the second one throw, naming B and the entry for A.
            val previous = names[serialName] as Serializer?
            if (previous != null) {
                val iterator = (byClass[baseClass] as Map<*, *>).entries.iterator()
                var found: Any?
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                } while ((found as Map.Entry<*, *>).value !== previous)
                val entry = found as Map.Entry<*, *>?
                throw IllegalArgumentException(
                    "Multiple polymorphic serializers for base class '" + baseClass +
                        "' have the same serial name '" + serialName + "': '" + subclass + "' and '" + entry + "'"
                )
            }
            // Written only after both checks pass; the name map is keyed by the descriptor's
            // serialName.
            serializers[subclass] = serializer
            names[serialName] = serializer
        }
    }

    /**
     * Computes a stream spec for every use case. Already attached use cases keep their existing
     * spec, and new ones are resolved against the camera's supported surface combinations from the
     * CombinationRegistry in delegate. Any broken precondition is reported through Checks.fail or
     * Checks.failArgument, and the method returns null. With no new use cases, the result holds
     * only the attached specs, with Int.MAX_VALUE as the maximum supported frame rate. target must
     * be the ConfigFactory used to build default configs.
     */
    fun getSuggestedStreamSpecifications(
        cameraMode: Int,
        cameraInfo: CameraDetails,
        newUseCases: ArrayList<*>,
        attachedUseCases: ArrayList<*>,
        cameraConfig: CameraConfiguration,
        targetFrameRate: Range<*>,
        isFeatureComboInvocation: Boolean
    ): StreamSpecResult? {
        // Value used for the session type and surface priority options when a config leaves them
        // unset.
        val defaultValue: Int = 0
        val attachedSurfaces = ArrayList<Any?>()
        val cameraId = cameraInfo.getCameraId()
        val attachedStreamSpecs: MutableMap<Any?, Any?> = LinkedHashMap()
        val surfaceToUseCase: MutableMap<Any?, Any?> = LinkedHashMap()
        val attachedCount = attachedUseCases.size
        var attachedIndex = 0
        // The first pass turns each attached use case into an AttachedSurface describing its
        // current stream, so new streams are checked together with it. The checks run in this
        // order: stream spec, registry, attached resolution, camera id, target frame rate. The
        // first failure ends the call.
        while (attachedIndex < attachedCount) {
            val item = attachedUseCases[attachedIndex]
            attachedIndex++
            val useCase = item as CameraUseCase
            val streamSpec = useCase.attachedStreamSpec
            if (streamSpec != null) {
                // Read from delegate for each attached use case; a null registry ends the call
                // through Checks.failArgument rather than Checks.fail.
                val registry = delegate as CombinationRegistry?
                if (registry != null) {
                    val inputFormat = useCase.currentConfig.getInputFormat()
                    val resolution = useCase.getAttachedSurfaceResolution()
                    if (resolution != null) {
                        val streamUsage = useCase.currentConfig.getStreamUsage()
                        val knownCamera = registry.combinations.containsKey(cameraId)
                        // Guard.check tests the map without the lock; the read below is taken
                        // under registry.lock.
                        Guard.check("No such camera id in supported combination list: " + cameraId, knownCamera)
                        val combination = synchronized(registry.lock) {
                            registry.combinations[cameraId]
                        }
                        if (combination != null) {
                            val surfaceSpec = combination.toSurfaceSpec(cameraMode, inputFormat, resolution, streamUsage)
                            val imageFormat = useCase.currentConfig.getInputFormat()
                            val surfaceSize = useCase.getAttachedSurfaceResolution()
                            val dynamicRange = streamSpec.dynamicRange
                            val captureTypes = ArrayList<Any?>()
                            // A shared-stream use case contributes the capture type of each child;
                            // any other use case contributes its own single capture type.
                            if (useCase is SharedStreamUseCase) {
                                for (child in useCase.children.members) {
                                    captureTypes.add(child.currentConfig.getCaptureType())
                                }
                            } else {
                                captureTypes.add(useCase.currentConfig.getCaptureType())
                            }
                            val implementationOptions = streamSpec.implementationOptions
                            val sessionType = useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_SESSION_TYPE, defaultValue) as Int
                            val readable: ReadableSettings = useCase.currentConfig
                            // Falls back to UNSPECIFIED_FRAME_RATE when the option is unset, so
                            // only a stored null reaches the failure below.
                            val frameRate = readable.retrieveOption(UseCaseSettings.OPTION_TARGET_FRAME_RATE, StreamSettings.UNSPECIFIED_FRAME_RATE) as Range<*>?
                            if (frameRate != null) {
                                val strict = useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_STRICT_FRAME_RATE, false) as Boolean?
                                Objects.requireNonNull(strict)
                                // The strict flag defaults to false when the option is absent.
                                val strictFrameRate: Boolean = strict!!
                                val settings: UseCaseSettings = useCase.currentConfig
                                val flags = settings.resolveSurfaceFlags(useCase.getAttachedSurfaceResolution())
                                val surface = AttachedSurface(
                                    surfaceSpec, imageFormat, surfaceSize, dynamicRange, captureTypes,
                                    implementationOptions, sessionType, frameRate, strictFrameRate, flags
                                )
                                attachedSurfaces.add(surface)
                                // This surface-to-use-case map is how the resolver's attachedSpecs
                                // find their use case at the end.
                                surfaceToUseCase[surface] = useCase
                                attachedStreamSpecs[useCase] = streamSpec
                                continue
                            }
                            Checks.fail("Required value was null.")
                            return null
                        }
                        Checks.fail("No such camera id in supported combination list: " + cameraId)
                        return null
                    }
                    Checks.fail("Attached surface resolution cannot be null for already attached use cases.")
                    return null
                }
                Checks.failArgument("Required value was null.")
                return null
            }
            Checks.fail("Attached stream spec cannot be null for already attached use cases.")
            return null
        }
        // first holds the existing specs of the attached use cases; second maps each attached
        // surface back to its use case.
        val pair = Pair<Any?, Any?>(attachedStreamSpecs, surfaceToUseCase)
        val surfaceMap = pair.second as Map<Any?, Any?>
        // Pairs each new use case with an extended config and a default config. They are built
        // from the camera config's compatibility policy, the ConfigFactory in target and the
        // requested frame rate.
        val configPairs = ConfigPairs.build(
            newUseCases,
            cameraConfig.retrieveOption(CameraConfiguration.OPTION_COMPATIBILITY, CompatibilityPolicy.DEFAULT) as CompatibilityPolicy,
            target as ConfigFactory,
            targetFrameRate
        )
        val newCameraId = cameraInfo.getCameraId()
        val suggestedSpecs: MutableMap<Any?, Any?> = LinkedHashMap()
        val maxSupportedFrameRate: Int
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<Any?, Any?>()
            val configToSizes = LinkedHashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            try {
                sensorRect = cameraInfo.getSensorRect()
            } catch (e: NullPointerException) {
                // The sensor rect may be unavailable; sizes are then sorted without it.
            }
            val sensorSize = if (sensorRect != null) Geometry.sizeOf(sensorRect) else null
            // One sorter serves all new use cases, built from the camera info and the sensor size,
            // which may be null.
            val sorter = OutputSizeSorter(cameraInfo, sensorSize)
            val newCount = newUseCases.size
            var newIndex = 0
            while (newIndex < newCount) {
                val item = newUseCases[newIndex]
                newIndex++
                val useCase = item as CameraUseCase
                val pairEntry = configPairs[useCase]
                if (pairEntry == null) {
                    Checks.fail("Required value was null.")
                    return null
                }
                val configPair = pairEntry as ConfigPair
                // The merged config is the key of both maps, so later steps go from a config to
                // its use case and to its sorted candidate sizes. A use case missing from
                // configPairs ends the call.
                val merged = useCase.mergeConfig(cameraInfo, configPair.extendedConfig, configPair.defaultConfig)
                configToUseCase[merged] = useCase
                configToSizes[merged] = sorter.getSortedSizes(merged)
            }
            // The stabilization mode is resolved once for the whole set of new use cases.
            val stabilization = UseCaseUtils.resolveStabilizationMode(newUseCases, ConfigLookup(configPairs, 3, cameraInfo))
            val registry = delegate as CombinationRegistry?
            if (registry == null) {
                Checks.failArgument("Required value was null.")
                return null
            }
            val attachedKeys = surfaceMap.keys
            // Holds the AttachedSurfaces built in the first pass, in insertion order.
            val attached = ArrayList<Any?>(attachedKeys)
            val videoRequired = UseCaseUtils.hasVideoCapture(newUseCases)
            val knownCamera = registry.combinations.containsKey(newCameraId)
            Guard.check("No such camera id in supported combination list: " + newCameraId, knownCamera)
            val combination = synchronized(registry.lock) {
                registry.combinations[newCameraId]
            }
            if (combination == null) {
                Checks.fail("No such camera id in supported combination list: " + newCameraId)
                return null
            }
            val displaySizes = combination.displaySizes
            // The preview size is recomputed under displaySizes.lock on every call, before the
            // surface sizes below use it.
            synchronized(displaySizes.lock) {
                displaySizes.cachedPreviewSize = displaySizes.computePreviewSize()
            }
            // Surface sizes are generated on first use. Later calls rebuild them with the fresh
            // preview size and copy every other size from the current set.
            if (combination.surfaceSizes == null) {
                combination.generateSurfaceSizes()
            } else {
                val previewSize = combination.displaySizes.getPreviewSize()
                val analysisSize = combination.currentSurfaceSizes().analysisSize
                val s720pSizes = combination.currentSurfaceSizes().s720pSizes
                val s1440pSizes = combination.currentSurfaceSizes().s1440pSizes
                val recordSize = combination.currentSurfaceSizes().recordSize
                val maximumSizes = combination.currentSurfaceSizes().maximumSizes
                val ultraMaximumSizes = combination.currentSurfaceSizes().ultraMaximumSizes
                val maximum16x9Sizes = combination.currentSurfaceSizes().maximum16x9Sizes
                val maximum4x3Sizes = combination.currentSurfaceSizes().maximum4x3Sizes
                combination.surfaceSizes = SurfaceSizes(
                    analysisSize, s720pSizes, previewSize, s1440pSizes, recordSize,
                    maximumSizes, ultraMaximumSizes, maximum16x9Sizes, maximum4x3Sizes
                )
            }
            val defaultHighSpeedFrameRate = HighSpeedResolver.DEFAULT_FRAME_RATE
            val newConfigs = configToSizes.keys as Collection<*>
            // Session types are gathered from the attached surfaces first, then from the new
            // configs, which default to 0 when the option is unset.
            val attachedSessionTypes = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(attached, 10))
            val attachedSize = attached.size
            var attachedSessionIndex = 0
            while (attachedSessionIndex < attachedSize) {
                val item = attached[attachedSessionIndex]
                attachedSessionIndex++
                attachedSessionTypes.add(Integer.valueOf((item as AttachedSurface).sessionType))
            }
            val newSessionTypes = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(newConfigs, 10))
            for (settings in newConfigs as Iterable<UseCaseSettings>) {
                val type = settings.retrieveOption(UseCaseSettings.OPTION_SESSION_TYPE, defaultValue) as Int
                newSessionTypes.add(type)
            }
            val sessionTypes = ListUtils.plus(attachedSessionTypes, newSessionTypes)
            // Session type 1 marks a high-speed session.
            var highSpeed = false
            // A single high-speed entry makes the whole set high speed.
            if (!sessionTypes.isEmpty()) {
                val count = sessionTypes.size
                var index = 0
                while (index < count) {
                    val type = sessionTypes[index]
                    index++
                    if ((type as Number).toInt() == 1) {
                        highSpeed = true
                        break
                    }
                }
            }
            // Mixing is rejected: once any type is 1, every other type must also be 1. Example:
            // [1, 1, 0] fails here, while [0, 0] and [1, 1] pass.
            if (highSpeed && !sessionTypes.isEmpty()) {
                val count = sessionTypes.size
                var index = 0
                while (index < count) {
                    val type = sessionTypes[index]
                    index++
                    if ((type as Number).toInt() != 1) {
                        Checks.fail("All sessionTypes should be high-speed when any of them is high-speed")
                        return null
                    }
                }
            }
            val candidateSizes: MutableMap<Any?, Any?>
            // For high speed, the candidates shrink to the sizes that findCommonSizes returns for
            // all size lists and that the resolver also supports. Each config's list keeps its
            // order and loses every size outside that set.
            if (highSpeed) {
                val resolver = combination.highSpeedResolver
                val commonSizes = HighSpeedResolver.findCommonSizes(ListUtils.toList(configToSizes.values)) as Iterable<*>
                val supportedSizes = ArrayList<Any?>()
                for (item in commonSizes) {
                    val size = item as Size
                    if (resolver.supportedSizes.getValue().contains(size)) {
                        supportedSizes.add(item)
                    }
                }
                candidateSizes = LinkedHashMap(MapUtils.mapCapacity(configToSizes.size))
                for (entry in configToSizes.entries) {
                    val key = entry.key
                    val sizes = entry.value as List<*>
                    val filtered = ArrayList<Any?>()
                    for (size in sizes) {
                        if (supportedSizes.contains(size as Size)) {
                            filtered.add(size)
                        }
                    }
                    candidateSizes[key] = filtered
                }
            } else {
                candidateSizes = configToSizes
            }
            // Builds the surface priority order. The distinct priorities are sorted high to low,
            // and for each one the indices of the configs carrying it are added in list order.
            // Example: priorities [0, 2, 0, 1] give [2, 1, 0] and orderedIndices [1, 3, 0, 2].
            val newConfigList = ListUtils.toList(candidateSizes.keys)
            val orderedIndices = ArrayList<Any?>()
            val priorities = ArrayList<Any?>()
            for (settings in newConfigList as List<UseCaseSettings>) {
                val priority = settings.retrieveOption(UseCaseSettings.OPTION_SURFACE_PRIORITY, defaultValue) as Int
                if (!priorities.contains(priority)) {
                    priorities.add(priority)
                }
            }
            SortUtils.sort(priorities)
            Collections.reverse(priorities)
            val priorityCount = priorities.size
            var priorityIndex = 0
            while (priorityIndex < priorityCount) {
                val item = priorities[priorityIndex]
                priorityIndex++
                val priority = (item as Number).toInt()
                val iterator = newConfigList.iterator()
                while (iterator.hasNext()) {
                    val settings: ReadableSettings = iterator.next() as UseCaseSettings
                    if (priority == (settings.retrieveOption(UseCaseSettings.OPTION_SURFACE_PRIORITY, defaultValue) as Int)) {
                        orderedIndices.add(Integer.valueOf(newConfigList.indexOf(settings)))
                    }
                }
            }
            // Dynamic ranges are resolved across the attached surfaces and the new configs in
            // priority order; the map's values feed the bit-depth and HDR checks below.
            val dynamicRanges = combination.dynamicRangeResolver.resolve(attached, newConfigList, orderedIndices)
            if (Utils.isDebugLoggable("CXCP")) {
                Log.d("CXCP", "resolvedDynamicRanges = " + dynamicRanges)
            }
            // 4101 is ImageFormat.JPEG_R (Ultra HDR).
            var ultraHdr = false
            val attachedFormatCount = attached.size
            var formatIndex = 0
            while (formatIndex < attachedFormatCount) {
                val item = attached[formatIndex]
                formatIndex++
                if ((item as AttachedSurface).imageFormat == 4101) {
                    ultraHdr = true
                    break
                }
            }
            // New configs are checked only when no attached surface already uses that format.
            if (!ultraHdr) {
                val iterator = candidateSizes.keys.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as UseCaseSettings).getInputFormat() == 4101) {
                        ultraHdr = true
                        break
                    }
                }
            }
            // Every strict frame-rate flag, attached and new, must agree. The first flag fixes the
            // value, and any mismatch ends the call. With no flags at all, strict defaults to
            // false.
            val strictCount = attached.size
            var strict: Boolean? = null
            var strictIndex = 0
            while (strictIndex < strictCount) {
                val item = attached[strictIndex]
                strictIndex++
                val required = (item as AttachedSurface).strictFrameRate
                if (strict != null && strict != required) {
                    Checks.failArgument("All isStrictFpsRequired should be the same")
                    return null
                }
                strict = required
            }
            // A new config without the option counts as not strict.
            for (settings in newConfigList as List<UseCaseSettings>) {
                val required = settings.retrieveOption(UseCaseSettings.OPTION_STRICT_FRAME_RATE, false) as Boolean?
                Objects.requireNonNull(required)
                if (strict != null && strict != required) {
                    Checks.failArgument("All isStrictFpsRequired should be the same")
                    return null
                }
                strict = required
            }
            val strictRequired: Boolean
            if (strict != null) {
                strictRequired = strict
            } else {
                strictRequired = false
            }
            // The target frame rate starts unspecified. It is narrowed by intersecting each
            // attached surface's rate, then each new config's rate in priority order, all using
            // the shared strict flag.
            var frameRate: Range<*> = StreamSettings.UNSPECIFIED_FRAME_RATE
            val rateCount = attached.size
            var rateIndex = 0
            while (rateIndex < rateCount) {
                val item = attached[rateIndex]
                rateIndex++
                val surfaceRate = (item as AttachedSurface).targetFrameRate
                frameRate = SupportedCombination.intersectFrameRate(surfaceRate, frameRate, strictRequired)
            }
            val orderedCount = orderedIndices.size
            var orderedIndex = 0
            while (orderedIndex < orderedCount) {
                val item = orderedIndices[orderedIndex]
                orderedIndex++
                val settings: ReadableSettings = newConfigList[(item as Number).toInt()] as UseCaseSettings
                val settingsRate = settings.retrieveOption(UseCaseSettings.OPTION_TARGET_FRAME_RATE, StreamSettings.UNSPECIFIED_FRAME_RATE) as Range<*>
                frameRate = SupportedCombination.intersectFrameRate(settingsRate, frameRate, strictRequired)
            }
            val previewStabilization = if (stabilization == StabilizationMode.PREVIEW) 1 else 0
            if (Utils.isDebugLoggable("CXCP")) {
                Log.d(
                    "CXCP",
                    "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = " + combination.previewStabilizationSupported +
                        ", isFeatureComboInvocation = " + isFeatureComboInvocation
                )
            }
            // Missing support for preview stabilization fails only a feature-combo invocation;
            // otherwise the call goes on.
            if (previewStabilization != 0 && !combination.previewStabilizationSupported && isFeatureComboInvocation) {
                Checks.fail("Preview stabilization is not supported by the camera.")
                return null
            }
            // The required bit depth is 10 as soon as any resolved range has a bit depth of 10,
            // and 8 otherwise; an empty map gives 8.
            val rangeIterator = dynamicRanges.values.iterator()
            var requiredMaxBitDepth: Int
            while (true) {
                if (!rangeIterator.hasNext()) {
                    requiredMaxBitDepth = 8
                    break
                }
                if ((rangeIterator.next() as ColorRange).bitDepth == 10) {
                    requiredMaxBitDepth = 10
                    break
                }
            }
            val featureSettings = FeatureSettings(
                cameraMode, requiredMaxBitDepth, videoRequired, stabilization, ultraHdr, highSpeed,
                isFeatureComboInvocation, false, frameRate, strictRequired
            )
            // Settings are applied to the combination before resolving. Each branch below applies
            // its own copy again just before resolveSpecs, so resolveSpecs sees the settings it
            // was given.
            combination.applyFeatureSettings(featureSettings)
            val resolvedRanges = dynamicRanges.values
            val checkingMethod: CheckingMethod
            // Counts the features in use: an HDR range, an upper frame rate of exactly 60,
            // stabilization ON or PREVIEW, and Ultra HDR. Example: HDR plus 60 fps counts 2 and
            // checks only with the feature combo. 60 fps alone counts 1 and tries without the
            // combo first.
            if (!isFeatureComboInvocation) {
                checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO
            } else {
                var features = if (resolvedRanges.contains(ColorRange.HIGH_DYNAMIC)) 1 else 0
                // A null upper bound does not count as the 60 fps feature.
                val upper = frameRate.upper as Int?
                if (upper != null && upper == 60) {
                    features++
                }
                if (stabilization == StabilizationMode.ON || stabilization == StabilizationMode.PREVIEW) {
                    features++
                }
                if (ultraHdr) {
                    features++
                }
                if (features > 1) {
                    checkingMethod = CheckingMethod.WITH_FEATURE_COMBO
                } else if (features == 1) {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
                } else {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO
                }
            }
            if (Utils.isDebugLoggable("CXCP")) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod)
            }
            val ordinal = checkingMethod.ordinal
            var resolution: SpecResolution?
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CameraTaskHandler.unreachable()
                        return null
                    }
                    var failure: IllegalArgumentException? = null
                    var resolved = false
                    resolution = null
                    // Only an IllegalArgumentException triggers the retry. Other exceptions
                    // propagate, and so does any failure of the second attempt.
                    try {
                        val withoutCombo = FeatureSettings.copy(featureSettings, false, null, 895)
                        combination.applyFeatureSettings(withoutCombo)
                        resolution = combination.resolveSpecs(withoutCombo, attached, candidateSizes, newConfigList, orderedIndices, dynamicRanges)
                        resolved = true
                    } catch (e: IllegalArgumentException) {
                        failure = e
                    }
                    if (!resolved) {
                        if (Utils.isDebugLoggable("CXCP")) {
                            Log.d(
                                "CXCP",
                                "Failed to find a supported combination without feature combo, trying again with feature combo",
                                failure
                            )
                        }
                        val withCombo = FeatureSettings.copy(featureSettings, true, null, 895)
                        combination.applyFeatureSettings(withCombo)
                        resolution = combination.resolveSpecs(withCombo, attached, candidateSizes, newConfigList, orderedIndices, dynamicRanges)
                    }
                } else {
                    val withCombo = FeatureSettings.copy(featureSettings, true, frameRate, 639)
                    combination.applyFeatureSettings(withCombo)
                    resolution = combination.resolveSpecs(withCombo, attached, candidateSizes, newConfigList, orderedIndices, dynamicRanges)
                }
            } else {
                val withoutCombo = FeatureSettings.copy(featureSettings, false, null, 895)
                combination.applyFeatureSettings(withoutCombo)
                resolution = combination.resolveSpecs(withoutCombo, attached, candidateSizes, newConfigList, orderedIndices, dynamicRanges)
            }
            val useCaseSpecs = resolution!!.useCaseSpecs
            val attachedSpecs = resolution.attachedSpecs
            maxSupportedFrameRate = resolution.maxSupportedFrameRate
            // Results are mapped back to use cases: new specs through configToUseCase and attached
            // specs through surfaceMap. A new config without a spec ends the call.
            for (entry in configToUseCase.entries) {
                val useCase = entry.value
                val spec = useCaseSpecs[entry.key]
                if (spec != null) {
                    suggestedSpecs[useCase] = spec
                    continue
                }
                Checks.fail("Required value was null.")
                return null
            }
            // Attached results whose surface is not in surfaceMap are skipped; a known surface
            // with a null use case ends the call.
            for (entry in attachedSpecs.entries) {
                if (surfaceMap.containsKey(entry.key)) {
                    val useCase = surfaceMap[entry.key]
                    if (useCase != null) {
                        suggestedSpecs[useCase] = entry.value
                        continue
                    }
                    Checks.fail("Required value was null.")
                    return null
                }
            }
        } else {
            // With no new use cases, nothing limits the frame rate.
            maxSupportedFrameRate = Int.MAX_VALUE
        }
        val first = pair.first
        // The existing attached specs are combined with the newly suggested ones.
        val specs = MapUtils.plus(first as Map<*, *>, suggestedSpecs)
        return StreamSpecResult(maxSupportedFrameRate, specs)
    }

    /**
     * Wraps a reader image with its size and with image info that reuses the image's timestamp.
     * When delegate holds a CaptureJob, the tags carry one entry: the job's tagKey mapped to its
     * first stage id. Otherwise the tags are empty.
     */
    fun wrapImage(image: CameraImage?): SettableImage? {
        if (image == null) {
            return null
        }
        val tags: TagMap
        if (delegate == null) {
            tags = TagMap.EMPTY
        } else {
            val job = delegate as CaptureJob
            val pair = Pair<Any?, Any?>(job.tagKey, job.stageIds.get(0))
            val map = ArrayMap<String, Any?>()
            map.put(pair.first as String, pair.second)
            tags = TagMap(map)
        }
        // Cleared after every image, so a job's tag goes on at most one image; onFailure also
        // clears it when that job's request is aborted.
        delegate = null
        return SettableImage(
            image, Size(image.getWidth(), image.getHeight()),
            ImageInfoAdapter(ImageInfoRecord(null, tags, image.getImageInfo().getTimestamp()))
        )
    }

    /**
     * Queues a pair for buildTo; nothing is checked until buildTo runs.
     */
    fun addSubclass(subclass: kotlin.jvm.internal.e_2, serializer: Serializer) {
        (target as ArrayList<Any?>).add(ValuePair(subclass, serializer))
    }

    /**
     * Fails the pending results and completion sources kept in the two maps of the default kind.
     * With includeAll false, only entries flagged true are failed; with true, every entry is. Each
     * map is first copied while holding its own monitor, so the failure calls run without the lock
     * and are not affected by entries added or removed meanwhile.
     */
    fun failPending(includeAll: Boolean, status: Status) {
        val pendingResults = synchronized(target as Map<*, *>) {
            HashMap<Any?, Any?>(target as Map<Any?, Any?>)
        }
        val completionSources = synchronized(delegate as Map<*, *>) {
            HashMap<Any?, Any?>(delegate as Map<Any?, Any?>)
        }
        for (entry in pendingResults.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as BasePendingResult).forceFailureUnlessReady(status)
        }
        for (entry in completionSources.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as CompletionSource<*>).trySetException(ApiFailure(status))
        }
    }

    /**
     * Sends a failure event carrying the o3_2 value currently in target. Like every logging method
     * here, it catches any Throwable and logs it under the tag BillingLogger, so logging never
     * throws to the caller.
     */
    fun logFailure(event: e3_2) {
        try {
            sendFailure(event, target as o3_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * The code is passed to o3_2.C on a builder made from target, and the result is stored back in
     * target before sending, so later messages carry it too. If this step throws, nothing is sent.
     */
    fun logFailure(event: e3_2, code: Int) {
        try {
            val builder: v1_2 = (target as o3_2).l() as n3_2
            builder.b()
            o3_2.C(builder.b as o3_2, code)
            target = builder.a() as o3_2
            logFailure(event)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Works like the code overload, except that a nonzero elapsedMillis is passed to o3_2.E on
     * this message's copy only; target keeps the value without it. An elapsedMillis of 0 skips
     * that step.
     */
    fun logFailure(event: e3_2, code: Int, elapsedMillis: Long) {
        try {
            val builder: v1_2 = (target as o3_2).l() as n3_2
            builder.b()
            o3_2.C(builder.b as o3_2, code)
            var info = builder.a() as o3_2
            target = info
            if (elapsedMillis != 0L) {
                val elapsedBuilder: v1_2 = info.l() as n3_2
                elapsedBuilder.b()
                o3_2.E(elapsedBuilder.b as o3_2, elapsedMillis)
                info = elapsedBuilder.a() as o3_2
            }
            sendFailure(event, info)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Passes flag to u3.q on a builder made from the event's u() value and sets the rebuilt value
     * on a rebuilt event, which is what gets sent. A failure while rebuilding logs and returns
     * without sending, and target is not changed.
     */
    fun logFailure(event: e3_2, elapsedMillis: Long, flag: Boolean) {
        val updated: e3_2 = try {
            val eventBuilder: v1_2 = event.l() as d3_2
            val detailsBuilder: v1_2 = event.u().l() as s3_2
            detailsBuilder.b()
            u3.q(detailsBuilder.b as u3, flag)
            eventBuilder.b()
            e3_2.p(eventBuilder.b as e3_2, detailsBuilder.a() as u3)
            eventBuilder.a() as e3_2
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
            return
        }
        var info = target as o3_2
        try {
            if (elapsedMillis != 0L) {
                val elapsedBuilder: v1_2 = info.l() as n3_2
                elapsedBuilder.b()
                o3_2.E(elapsedBuilder.b as o3_2, elapsedMillis)
                info = elapsedBuilder.a() as o3_2
            }
            sendFailure(updated, info)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Combines the code, elapsed and flag overloads. target is updated with the code first, so if
     * rebuilding the event throws afterwards, target keeps the code but nothing is sent.
     */
    fun logFailure(event: e3_2, code: Int, elapsedMillis: Long, flag: Boolean) {
        val updated: e3_2 = try {
            val builder: v1_2 = (target as o3_2).l() as n3_2
            builder.b()
            o3_2.C(builder.b as o3_2, code)
            target = builder.a() as o3_2
            val eventBuilder: v1_2 = event.l() as d3_2
            val detailsBuilder: v1_2 = event.u().l() as s3_2
            detailsBuilder.b()
            u3.q(detailsBuilder.b as u3, flag)
            eventBuilder.b()
            e3_2.p(eventBuilder.b as e3_2, detailsBuilder.a() as u3)
            eventBuilder.a() as e3_2
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
            return
        }
        var info = target as o3_2
        try {
            if (elapsedMillis != 0L) {
                val elapsedBuilder: v1_2 = info.l() as n3_2
                elapsedBuilder.b()
                o3_2.E(elapsedBuilder.b as o3_2, elapsedMillis)
                info = elapsedBuilder.a() as o3_2
            }
            sendFailure(updated, info)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Each logEvent overload builds a w3_2 with target passed to builder.c, sets the event through
     * a different w3_2 setter for each event type, and hands the message to the LogTransport in
     * delegate.
     */
    fun logEvent(event: k3_2) {
        try {
            val builder: v3_2 = w3_2.q()
            builder.c(target as o3_2)
            builder.b()
            w3_2.t(builder.b as w3_2, event)
            val message = builder.a() as w3_2
            (delegate as LogTransport).send(message)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    fun logEvent(event: z3) {
        try {
            val transport = delegate as LogTransport
            val builder: v3_2 = w3_2.q()
            builder.c(target as o3_2)
            builder.b()
            w3_2.v(builder.b as w3_2, event)
            transport.send(builder.a() as w3_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null event is ignored, as in sendFailure and sendSuccess.
     */
    fun logEvent(event: a4_2?) {
        if (event == null) {
            return
        }
        try {
            val builder: v3_2 = w3_2.q()
            builder.c(target as o3_2)
            builder.b()
            w3_2.p(builder.b as w3_2, event)
            (delegate as LogTransport).send(builder.a() as w3_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Shared by the logFailure overloads. It uses the info passed in rather than target, so
     * callers decide which o3_2 value goes on the message.
     */
    fun sendFailure(event: e3_2?, info: o3_2) {
        if (event == null) {
            return
        }
        try {
            val builder: v3_2 = w3_2.q()
            builder.c(info)
            builder.b()
            w3_2.r(builder.b as w3_2, event)
            val message = builder.a() as w3_2
            (delegate as LogTransport).send(message)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Success counterpart of sendFailure; it sets the event through w3_2.s instead of w3_2.r.
     */
    fun sendSuccess(event: h3_2?, info: o3_2) {
        if (event == null) {
            return
        }
        try {
            val builder: v3_2 = w3_2.q()
            builder.c(info)
            builder.b()
            w3_2.s(builder.b as w3_2, event)
            (delegate as LogTransport).send(builder.a() as w3_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Sets field r on the s_2 reached through target's w.b.
     */
    override fun synchronizeToNativeViewHierarchy(yes: Boolean) {
        ((this.target as io.flutter.plugin.platform.s_2).w.b as io.flutter.plugin.platform.s_2).r = yes
    }

    /**
     * Uses the same wrapping as acquireNextImage, so a pending capture tag goes on whichever image
     * is taken first.
     */
    override fun acquireLatestImage(): CameraImage? {
        return wrapImage((target as BaseImageReader).acquireLatestImage())
    }

    /**
     * Hands the same bridge object to both the target side and the delegate side.
     */
    override fun b(bridge: io.flutter.view.k_2) {
        (this.target as io.flutter.plugin.platform.s_2).i.a = bridge
        (this.delegate as io.flutter.plugin.platform.r_2).h.a = bridge
    }

    /**
     * The zoom bounds come from the Range in delegate, converted to Float.
     */
    override fun getMaxZoomRatio(): Float {
        val upper = (delegate as Range<*>).upper
        return (upper as Number).toFloat()
    }

    /**
     * Closes only the wrapped reader; any CaptureJob in delegate stays where it is.
     */
    override fun close() {
        (target as BaseImageReader).close()
    }

    /**
     * Texture-layer creation always goes to target's w, never to delegate's q.
     */
    override fun createForTextureLayer(request: CreationRequest): Long {
        return (this.target as io.flutter.plugin.platform.s_2).w.createForTextureLayer(request)
    }

    override fun setDirection(viewId: Int, direction: Int) {
        val controller = this.delegate as io.flutter.plugin.platform.r_2
        if (controller.i(viewId) != null) {
            controller.q.setDirection(viewId, direction)
            return
        }
        (this.target as io.flutter.plugin.platform.s_2).w.setDirection(viewId, direction)
    }

    /**
     * Touch events are routed by the event's viewId under the same rule as clearFocus.
     */
    override fun onTouch(event: TouchEvent) {
        val controller = this.delegate as io.flutter.plugin.platform.r_2
        if (controller.i(event.viewId) != null) {
            controller.q.onTouch(event)
            return
        }
        (this.target as io.flutter.plugin.platform.s_2).w.onTouch(event)
    }

    /**
     * Removes the zoom ratio key and, on API 34 and higher, the settings override key as well;
     * these are the keys applyZoom can set.
     */
    override fun resetZoom(requestControl: RequestControl): DeferredResult? {
        val keys = arrayOfNulls<CaptureRequest.Key<*>>(1)
        keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO
        val list = ListFactory.arrayListOf(*keys)
        if (Build.VERSION.SDK_INT >= 34) {
            list.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE)
        }
        return requestControl.removeParameters(list)
    }

    override fun getHeight(): Int {
        return (target as BaseImageReader).getHeight()
    }

    override fun getSurface(): Surface? {
        return (target as BaseImageReader).getSurface()
    }

    override fun getWidth(): Int {
        return (target as BaseImageReader).getWidth()
    }

    override fun getMaxImages(): Int {
        return (target as BaseImageReader).getMaxImages()
    }

    /**
     * Looks for the view in delegate first and falls back to target's i; when delegate has the
     * view, its i is called twice.
     */
    override fun i(viewId: Int): View? {
        val controller = this.delegate as io.flutter.plugin.platform.r_2
        if (controller.i(viewId) != null) {
            return controller.i(viewId)
        }
        return (this.target as io.flutter.plugin.platform.s_2).i(viewId)
    }

    override fun clearOnImageAvailableListener() {
        (target as BaseImageReader).clearOnImageAvailableListener()
    }

    override fun getMinZoomRatio(): Float {
        val lower = (delegate as Range<*>).lower
        return (lower as Number).toFloat()
    }

    /**
     * target is the CompletionSource, and delegate is another PluginBridge whose delegate map, the
     * one failPending reads, drops it, so a later failPending no longer reaches it.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        ((this.delegate as PluginBridge).delegate as MutableMap<Any?, Any?>).remove(target as CompletionSource<*>)
    }

    /**
     * Creation always goes to delegate's q, unlike the two layer variants, which go to target's w.
     */
    override fun createPlatformView(request: CreationRequest) {
        (this.delegate as io.flutter.plugin.platform.r_2).q.createPlatformView(request)
    }

    /**
     * Finds the next boundary where a non-whitespace character starts, stepping forward with the
     * BreakIterator in delegate over the text in target. It returns -1 when the iterator runs out
     * or reaches the end of the text, which also keeps text[current] in range. Example: in "ab
     * cd" with boundaries 2, 4 and 6, offset 0 steps to 2, which is a space, then to 4, which is
     * 'c', and returns 4.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var current = offset
        val text = target as CharSequence
        do {
            val words = delegate as TextSupport
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).following(current)
            if (current == -1 || current == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[current]))
        return current
    }

    /**
     * Steps back to the previous boundary that ends a word, meaning one preceded by a
     * non-whitespace character. Reaching 0 or running out gives -1, which keeps current - 1 in
     * range. Example: in "ab  cd" from 6, preceding gives 4, preceded by a space, then 2, preceded
     * by 'b', so the result is 2.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var current = offset
        do {
            val words = delegate as TextSupport
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).preceding(current)
            if (current == -1 || current == 0) {
                return -1
            }
        } while (Character.isWhitespace((target as CharSequence)[current - 1]))
        return current
    }

    /**
     * Kind 1 ignores success; every other kind tells the CaptureRunner in delegate to process its
     * next request.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                return
            }

            else -> {
                (delegate as CaptureRunner).manager.processNext()
                return
            }
        }
    }

    /**
     * The listener is relayed through a ListenerRelay that holds this instance; the executor is
     * passed to the reader unchanged.
     */
    override fun setOnImageAvailableListener(listener: ImageReadyListener, executor: Executor) {
        (target as BaseImageReader).setOnImageAvailableListener(ListenerRelay(this, 3, listener), executor)
    }

    /**
     * Like resize, an offset applies only to views that delegate's i does not return.
     */
    override fun offset(viewId: Int, top: Double, left: Double) {
        if ((this.delegate as io.flutter.plugin.platform.r_2).i(viewId) != null) {
            return
        }
        (this.target as io.flutter.plugin.platform.s_2).w.offset(viewId, top, left)
    }

    /**
     * Accepts ratios within the Range in delegate, with both ends inclusive. Example: with bounds
     * 1.0 to 8.0, a ratio of 8.0 passes, while 0.5 ends in Checks.fail and returns null. On API 34
     * and higher, when the camera's metadata lists that override, the request also sets
     * CONTROL_SETTINGS_OVERRIDE. target must be the CameraHandle whose metadata is read.
     */
    override fun applyZoom(zoomRatio: Float, requestControl: RequestControl): DeferredResult? {
        val minZoom = getMinZoomRatio()
        if (zoomRatio <= getMaxZoomRatio() && minZoom <= zoomRatio) {
            val entries = arrayOfNulls<ValuePair>(1)
            val key = CaptureRequest.CONTROL_ZOOM_RATIO
            entries[0] = ValuePair(key, zoomRatio)
            val parameters: MutableMap<Any?, Any?> = MapUtils.mutableMapOf(*entries)
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 34) {
                val metadata: CameraTraits = (target as CameraHandle).metadata
                if (sdkInt >= 34) {
                    val overridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
                    val overrides = (metadata as CameraProperties).get(overridesKey) as IntArray?
                    // 1 is CONTROL_SETTINGS_OVERRIDE_ZOOM.
                    if (overrides != null && ArrayUtils.contains(1, overrides)) {
                        parameters.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
                    }
                }
            }
            return requestControl.setParameters(parameters, RequestPriority.DEFAULT)
        }
        Checks.fail("Failed requirement.")
        return null
    }

    /**
     * Returns false for views that delegate's i returns, and otherwise target's answer.
     */
    override fun s(viewId: Int): Boolean {
        if ((this.delegate as io.flutter.plugin.platform.r_2).i(viewId) != null) {
            return false
        }
        return (this.target as io.flutter.plugin.platform.s_2).s(viewId)
    }

    /**
     * Steps back to the previous boundary where a non-whitespace character starts. Only an
     * exhausted iterator gives -1, since index 0 is readable. Example: in "ab  cd" from 6,
     * preceding gives 4, which is 'c', so the result is 4.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var current = offset
        do {
            val words = delegate as TextSupport
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).preceding(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((target as CharSequence)[current]))
        return current
    }

    /**
     * Steps forward to the next boundary preceded by a non-whitespace character, which is the end
     * of a word. Example: in "ab  cd" from 2, following gives 4, preceded by a space, then 6,
     * preceded by 'd', so the result is 6.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var current = offset
        do {
            val words = delegate as TextSupport
            words.checkOffset(current)
            current = (words.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
        } while (Character.isWhitespace((target as CharSequence)[current - 1]))
        return current
    }

    /**
     * Disposal follows the same routing rule as clearFocus.
     */
    override fun dispose(viewId: Int) {
        val controller = this.delegate as io.flutter.plugin.platform.r_2
        if (controller.i(viewId) != null) {
            controller.q.dispose(viewId)
            return
        }
        (this.target as io.flutter.plugin.platform.s_2).w.dispose(viewId)
    }

    /**
     * Returns the sensor's active array size, read from the CameraHandle metadata in target and
     * cast to Rect.
     */
    override fun getCropSensorRegion(): Rect {
        val metadata: CameraTraits = (target as CameraHandle).metadata
        val key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        val region = (metadata as CameraProperties).get(key)
        return region as Rect
    }

    /**
     * For kind 1, target is a CaptureJob and delegate is the CaptureNodeState, and
     * Threads.checkMainThread runs first. Only the node's current request, matched by identity, is
     * cleared, together with the CaptureJob held by node.bridge for image tagging. A failure for
     * any other job leaves the node as it is.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            1 -> {
                Threads.checkMainThread()
                val request = target as CaptureJob
                val node = delegate as CaptureNodeState
                if (request === (node.currentRequest as CaptureJob?)) {
                    Utils.logDebug("CaptureNode", "request aborted, id=" + (node.currentRequest as CaptureJob).requestId)
                    val bridge = node.bridge as PluginBridge?
                    if (bridge != null) {
                        bridge.delegate = null
                    }
                    node.currentRequest = null
                }
                return
            }

            else -> {
                // For other kinds, target is the owning PluginBridge, whose delegate is a
                // RequestState and whose target is a CaptureSettings list. An aborted request is
                // ignored entirely, and the runner is not advanced.
                val runner = delegate as CaptureRunner
                val owner = target as PluginBridge
                if (!(owner.delegate as RequestState).aborted) {
                    // The request id comes from the first capture config's CAPTURE_CONFIG_ID_KEY
                    // tag, or is -1 when that tag is absent.
                    val configId = ((owner.target as ArrayList<*>)[0] as CaptureSettings).tags.values.get("CAPTURE_CONFIG_ID_KEY")
                    val requestId: Int
                    if (configId == null) {
                        requestId = -1
                    } else {
                        requestId = configId as Int
                    }
                    // A CaptureFailure is forwarded as it is; any other error is wrapped in a new
                    // CaptureFailure with the submit message, so the consumer always receives a
                    // CaptureError.
                    val isCaptureFailure = error is CaptureFailure
                    val callbacks = runner.callbacks
                    if (isCaptureFailure) {
                        val failure = error as CaptureFailure
                        val captureError = CaptureError(requestId, failure)
                        Threads.checkMainThread()
                        (callbacks.owner as CaptureCallbacks).errorConsumer.accept(captureError)
                    } else {
                        val failure = CaptureFailure(2, "Failed to submit capture request", error)
                        val captureError = CaptureError(requestId, failure)
                        Threads.checkMainThread()
                        (callbacks.owner as CaptureCallbacks).errorConsumer.accept(captureError)
                    }
                    // The queue advances only after the error is reported.
                    runner.manager.processNext()
                }
                return
            }
        }
    }

    /**
     * Calls y on target first, then on delegate.
     */
    override fun y() {
        (this.target as io.flutter.plugin.platform.s_2).y()
        (this.delegate as io.flutter.plugin.platform.r_2).y()
    }

    override fun createForPlatformViewLayer(request: CreationRequest) {
        (this.target as io.flutter.plugin.platform.s_2).w.createForPlatformViewLayer(request)
    }

    /**
     * Sets only kind; target and delegate stay null until assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The argument order is target, kind, delegate, while the four-argument constructor below
     * takes kind, delegate, target, so each one must be called in its own order.
     */
    constructor(target: Any?, kind: Int, delegate: Any?) {
        this.kind = kind
        this.target = target
        this.delegate = delegate
    }

    constructor(kind: Int, delegate: Any?, target: Any?, flag: Boolean) {
        this.kind = kind
        this.delegate = delegate
        this.target = target
    }

    /**
     * Kind 16 is the logging role: delegate is a LogTransport, and target is the o3_2 put on
     * messages. If setting up the transport throws, including when the factory does not list the
     * proto encoding, the transport is marked disabled instead of the constructor failing.
     */
    constructor(context: Context, info: o3_2) {
        this.kind = 16
        val transport = LogTransport()
        try {
            TransportHost.initialize(context)
            val factory = TransportHost.get().newFactory(Backends.DEFAULT)
            val encoding = EncodingName("proto")
            val transformer = PayloadTransformer(28)
            val supported = factory.encodings as Set<*>
            if (!supported.contains(encoding)) {
                throw IllegalArgumentException(
                    String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supported)
                )
            }
            transport.transport = TransportBundle(factory.scope as TransportScope, encoding, transformer, factory.host as TransportHost)
        } catch (e: Throwable) {
            transport.disabled = true
        }
        this.delegate = transport
        this.target = info
    }

    /**
     * Kind 12 installs a HandlerAdapter that wraps this instance as the channel's handler during
     * construction.
     */
    constructor(host: PluginHost, channel: ChannelHandle) {
        this.kind = 12
        this.target = host
        this.delegate = channel
        channel.handler = HandlerAdapter(this, 1)
    }

    /**
     * Kind 21 starts with an empty pair list; addSubclass fills it, and buildTo registers its
     * pairs under baseClass.
     */
    constructor(baseClass: kotlin.jvm.internal.e_2) {
        this.kind = 21
        this.delegate = baseClass
        this.target = ArrayList<Any?>()
    }

    /**
     * For kind 9, delegate is the view and target is the InputMethodManager. On API 33 and higher,
     * c_2.n(view) is called first. As the last step, this instance becomes the channel's handler.
     */
    constructor(view: View, inputMethodManager: InputMethodManager, channel: ChannelHandle) {
        this.kind = 9
        if (Build.VERSION.SDK_INT >= 33) {
            io.flutter.embedding.engine.renderer.c_2.n(view)
        }
        this.delegate = view
        this.target = inputMethodManager
        channel.handler = this
    }

    /**
     * Kind 20 keeps the source in target and uses a kind-13 instance, a lock paired with an
     * ordered map, as delegate.
     */
    constructor(source: Source) {
        this.kind = 20
        val lockedMap = PluginBridge(13)
        this.target = source
        this.delegate = lockedMap
    }

    /**
     * Kind 2 wraps a reader. delegate starts null, so images carry empty tags until a CaptureJob
     * is stored there.
     */
    constructor(reader: BaseImageReader) {
        this.kind = 2
        this.target = reader
    }

    /**
     * For kind 29, target is the ConfigFactory for getSuggestedStreamSpecifications. Any attached
     * or new use case passed to that method also needs a CombinationRegistry in delegate, which
     * starts null here.
     */
    constructor(factory: ConfigFactory) {
        this.kind = 29
        this.target = factory
        this.delegate = null
    }

    /**
     * Kind 26, with delegate set to a structurally compared state holding value, next to the false
     * state that the primary constructor puts in target.
     */
    constructor(value: Any?) : this(26) {
        this.delegate = States.mutableStateOf(value, EqualityPolicy.STRUCTURAL)
        States.mutableStateOf(value, EqualityPolicy.STRUCTURAL)
    }

    /**
     * For kind 5, an EmojiWatcher is attached and kept in delegate, and the shared
     * WatcherEditableFactory is installed on the text input. That factory is created once under
     * LOCK, with a second null check, so concurrent constructors build only one.
     */
    constructor(editText: TextInput) {
        this.kind = 5
        this.target = editText
        val watcher = EmojiWatcher(editText)
        this.delegate = watcher
        editText.addTextChangedListener(watcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Loaded through the factory class's loader without running the class's
                        // static initializer.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional; the factory works without it.
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind 24 pairs the owner with an empty HashMap.
     */
    constructor(owner: SessionOwner) {
        this.kind = 24
        this.target = owner
        this.delegate = HashMap<Any?, Any?>()
    }
}
