/*
 * Top-level helpers shared across the program, grouped by the data they touch rather than by one
 * type. Three register functions bind a fixed list of Pigeon channel names on a BinaryMessenger to
 * one handler class each, or clear every handler when the API object is null. simulateAddUseCases
 * reads channelHolder, which must be set first, and builds a throwaway camera adapter to check
 * whether extra use cases could be bound. requestFont routes font loads through FontWorker's
 * shared cache and pending-reply map, so concurrent non-blocking requests for one font share a
 * single fetch. The remaining functions are lazily created singletons using a double-checked lock,
 * device and API-level checks, and small array, bit, geometry and text helpers that need no call
 * order.
 */
package app.interop

import adapter.AdapterException
import adapter.CameraUseCaseAdapter
import alignment.HorizontalAlignment
import alignment.VerticalAlignment
import autofill.AutofillApi26
import autofill.AutofillIdWrapper
import callbacks.CollectCallbacks
import cameracore.AdapterCameraInfo
import cameracore.CameraConfigs
import cameracore.CameraIdentity
import cameracore.CameraRegistry
import cameracore.UseCaseConfigFactory
import camerax.CameraCharacteristicsApi
import camerax.CameraCharacteristicsHandler
import camerax.PigeonCodec
import camerax.RecordingApi
import camerax.RecordingHandler
import channels.MessageChannel
import checks.Preconditions
import concurrent.HandlerExecutor
import consumers.ReplyConsumer
import consumers.ReplyRunnable
import delivery.TypefaceDelivery
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import direction.ResolvedDirection
import executors.LiteExecutor
import executors.MainHandlerExecutor
import executors.MainThreadExecutors
import executors.SharedExecutor
import failures.FailureRunnable
import features.FeatureGroup
import fonts.FontFetchTask
import fonts.FontRequest
import fonts.FontWorker
import fonts.TypefaceResult
import geometry.Rect
import gestures.Orientation
import global.GlobalState
import graphics.ColorUtils
import intervals.ItemMeasurer
import intervals.KeyedEntry
import layout.LayoutProperties
import lazylist.KeyIndexMap
import lazylist.MeasuredItem
import logging.Logger
import messenger.BinaryMessenger
import nullable.NullableDescriptor
import recycler.Styleable
import reflection.ClassReference
import replies.CallbackWithExecutor
import sessions.SimulationParams
import sessions.UseCaseFilter
import support.CameraCoordinator
import support.StringOutlines
import surfaces.SurfaceManager
import text.FontWeight
import textlayout.AnnotatedText
import textlayout.AnnotationRange
import textlayout.LinkAnnotation
import textlayout.RangeUtils
import textlayout.TextLayout
import unit.IntRect
import unit.LayoutDirection
import unit.PackedConstraints
import updates.DataUpdater
import vectors.PairArray
import webview.CookieManagerApi
import webview.CookieManagerHandler

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk

import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Provider read by simulateAddUseCases, which stops early while this is null. Its
 * cameraRepository, coordinator, surfaceManager and configFactory members are cast to concrete
 * types there, so storing a provider whose members have other types fails with ClassCastException
 * at simulation time, not here.
 */
@JvmField
var channelHolder: MessageChannel? = null

/**
 * Binds the Recording close, pause, resume and stop channels. Each RecordingHandler receives the
 * API plus an integer from 0 to 3 that follows the channel's place in this sequence, so adding or
 * reordering channels must keep each number paired with its name.
 */
fun registerRecordingChannels(binaryMessenger: BinaryMessenger, api: RecordingApi?) {
    // All four channels share this codec: the API registrar's codec when an API is given,
    // otherwise a new PigeonCodec built with 0.
    val codec = if (api != null) api.pigeonRegistrar.codec else PigeonCodec(0)
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Recording.close",
                codec,
                null,
                false
            )
        // With a null API every channel still gets setHandler(null), so the same names are covered
        // both when binding and when clearing.
        if (api != null) {
            channel.setHandler(RecordingHandler(api, 0))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Recording.pause",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(RecordingHandler(api, 1))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Recording.resume",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(RecordingHandler(api, 2))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.Recording.stop",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(RecordingHandler(api, 3))
        } else {
            channel.setHandler(null)
        }
    }
}

/**
 * Same pattern for five CookieManager channels, numbered 0 to 4 in declaration order.
 */
fun registerCookieManagerChannels(binaryMessenger: BinaryMessenger, api: CookieManagerApi?) {
    // Here the fallback codec is built with 4 rather than the 0 used by the two camera
    // registrations.
    val codec = api?.pigeonRegistrar?.codec ?: PigeonCodec(4)
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.CookieManager.instance",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CookieManagerHandler(api, 0))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CookieManagerHandler(api, 1))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.CookieManager.removeAllCookies",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CookieManagerHandler(api, 2))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.CookieManager.setAcceptThirdPartyCookies",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CookieManagerHandler(api, 3))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.CookieManager.getCookies",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CookieManagerHandler(api, 4))
        } else {
            channel.setHandler(null)
        }
    }
}

/**
 * Builds a temporary CameraUseCaseAdapter for the identified camera, copies the simulation's
 * effects and frame rate range into it, and computes use case data for the app's current use cases
 * plus the ones to add. It is only run for its exceptions; nothing is returned or kept.
 */
@Throws(AdapterException::class)
fun simulateAddUseCases(
    cameraIdentity: CameraIdentity,
    simulationParams: SimulationParams,
    featureGroup: FeatureGroup
) {
    // The field is copied to a local once, so the null check and the later member reads all see
    // the same provider.
    val cameraUseCaseAdapterProvider = channelHolder
    if (cameraUseCaseAdapterProvider == null) {
        // The return that follows stops the function if illegalState returns instead of throwing.
        Preconditions.illegalState("mCameraUseCaseAdapterProvider must be initialized first!")
        return
    }
    val cameraId = cameraIdentity.getCameraId()
    val camera = (cameraUseCaseAdapterProvider.cameraRepository as CameraRegistry).getCamera(cameraId)
    // CameraConfigs.EMPTY is paired with the camera's own info, so no extended config is layered
    // on before the adapter is built.
    val adapterCameraInfo = AdapterCameraInfo(camera.getInfo(), CameraConfigs.EMPTY)
    // The same default filter fills both composition-settings parameters of the adapter.
    val compositionSettings = UseCaseFilter.DEFAULT
    val adapter = CameraUseCaseAdapter(
        camera,
        null,
        adapterCameraInfo,
        null,
        compositionSettings,
        compositionSettings,
        cameraUseCaseAdapterProvider.coordinator as CameraCoordinator,
        cameraUseCaseAdapterProvider.surfaceManager as SurfaceManager,
        cameraUseCaseAdapterProvider.configFactory as UseCaseConfigFactory
    )

    synchronized(adapter.lock) {}

    val effects = simulationParams.effects
    // Effects and frame rate are written under adapter.lock, the same lock the calculation below
    // holds, so it reads them consistently.
    synchronized(adapter.lock) {
        adapter.effects = effects
    }

    synchronized(adapter.lock) {}

    val frameRateRange = simulationParams.frameRateRange
    synchronized(adapter.lock) {
        adapter.frameRateRange = frameRateRange
    }

    val useCasesToAdd = simulationParams.useCasesToAdd
    Logger.debug(
        "CameraUseCaseAdapter",
        "simulateAddUseCases: appUseCasesToAdd = $useCasesToAdd, featureGroup = $featureGroup"
    )
    // The extended config is pushed to the primary camera and, if present, the secondary one
    // before any calculation runs.
    synchronized(adapter.lock) {
        val extendedConfig = adapter.extendedConfig
        adapter.primaryCamera.setExtendedConfig(extendedConfig)
        adapter.secondaryCamera?.setExtendedConfig(extendedConfig)
        // LinkedHashSet keeps the app's existing use cases first in their original order and drops
        // a use case to add that is already attached, so it is not counted twice.
        val useCases = LinkedHashSet<Any?>(adapter.appUseCases)
        useCases.addAll(useCasesToAdd)
        // applyFeatureGroup returns the configs it replaced; the finally block hands them back
        // even when the calculation throws, so a failed simulation leaves the use cases' configs
        // as they were.
        val originalConfigs = CameraUseCaseAdapter.applyFeatureGroup(useCases, featureGroup)
        try {
            // The second argument is true only when the adapter has a secondary camera.
            adapter.calculateUseCaseData(useCases, adapter.secondaryCamera != null)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is converted to AdapterException; any other exception
            // passes through unchanged after the configs are restored.
            throw AdapterException(e)
        } finally {
            CameraUseCaseAdapter.restoreOriginalConfigs(originalConfigs)
        }
    }
}

/**
 * False unless the manufacturer or brand equals "Google" ignoring case; either one is enough.
 */
val isExtraSupportedGoogleDevice: Boolean
    get() {
        if (!Build.MANUFACTURER.equals("Google", ignoreCase = true) &&
            !Build.BRAND.equals("Google", ignoreCase = true)
        ) {
            return false
        }
        // Locale.ROOT keeps the uppercased model independent of the device's default locale, so it
        // matches the list's entries the same way everywhere.
        val model: String = Build.MODEL.uppercase(Locale.ROOT)
        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(model)
    }

/**
 * After the same manufacturer or brand gate for "Samsung", each entry of the quirk's list is
 * checked against the uppercased model. The first success returns true; an empty list or no
 * success gives false.
 */
val isExtraSupportedSamsungDevice: Boolean
    get() {
        if (!Build.MANUFACTURER.equals("Samsung", ignoreCase = true) &&
            !Build.BRAND.equals("Samsung", ignoreCase = true)
        ) {
            return false
        }
        val model: String = Build.MODEL.uppercase(Locale.ROOT)
        for (item in ExtraSupportedSurfaceCombinationsQuirk.d) {
            if (rc.q_2.e0(model, item, false)) {
                return true
            }
        }
        return false
    }

fun operatingModeToString(mode: Int): String {
    return StringOutlines.wrap("OperatingMode(mode=", mode, ')')
}

/**
 * Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. For n = 3: 3 ushr 1 = 1, -(3 and 1) = -1
 * (all bits set), and 1 xor -1 = -2. ushr is used so a value with the top bit set decodes
 * correctly: -1 gives 0x7FFFFFFF xor -1 = Int.MIN_VALUE.
 */
fun decodeZigZag(n: Int): Int {
    return (n ushr 1) xor -(n and 1)
}

/**
 * Binary search over entries whose keys must be in ascending order. It returns the offset of an
 * equal key, or the offset whose key is below target while the next key is above it. For keys [10, 20,
 * 30] and target = 25 it returns 1. For target = 5 it returns 0, and an empty array also gives 0.
 */
fun findInsertionIndex(target: Int, pairArray: PairArray): Int {
    var left = 0
    var right = pairArray.size - 1
    // The loop runs only while the range holds at least two entries, so offset is always below
    // right and offset + 1 below is a valid position.
    while (left < right) {
        val offset = left + (right - left) / 2
        // Every entry in content must be a KeyedEntry; any other type throws ClassCastException.
        val midKey = (pairArray.content[offset] as KeyedEntry).key

        when {
            midKey == target -> return offset
            midKey < target -> {
                val nextKey = (pairArray.content[offset + 1] as KeyedEntry).key
                if (target < nextKey) return offset
                left = offset + 1
            }
            else -> right = offset - 1
        }
    }
    // Once the range holds one entry or none, left is returned without comparing its key.
    return left
}

/**
 * Returns a new array two slots longer, with key at index and value at index + 1.
 */
fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    val newArray = arrayOfNulls<Any>(array.size + 2)
    vb.j_2.E0(0, index, 6, array, newArray)
    vb.j_2.A0(index + 2, index, array.size, array, newArray)
    newArray[index] = key
    newArray[index + 1] = value
    return newArray
}

/**
 * The result is two slots shorter; an input with fewer than two elements makes arrayOfNulls throw
 * NegativeArraySizeException.
 */
fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any>(array.size - 2)
    vb.j_2.E0(0, index, 6, array, newArray)
    vb.j_2.A0(index, index + 2, array.size, array, newArray)
    return newArray
}

/**
 * Same as removePair but drops one slot; an empty input gives a negative size and throws.
 */
fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any>(array.size - 1)
    vb.j_2.E0(0, index, 6, array, newArray)
    vb.j_2.A0(index, index + 1, array.size, array, newArray)
    return newArray
}

suspend fun runCallbacksSuspending(
    callbacks: List<Any?>,
    updater: DataUpdater
) {
    // Starts empty and goes to CollectCallbacks with the input list; only what it holds once
    // updateData returns is run. If updateData throws, no callback runs.
    val successCallbacks = ArrayList<suspend () -> Unit>()
    updater.updateData(CollectCallbacks(callbacks, successCallbacks))

    // Every callback runs; the first failure is thrown with later ones suppressed.
    var capturedException: Throwable? = null
    successCallbacks.forEach { callback ->
        try {
            callback()
        } catch (e: Throwable) {
            val captured = capturedException
            if (captured == null) {
                capturedException = e
            } else {
                captured.addSuppressed(e)
            }
        }
    }
    // The saved failure is rethrown only after every collected callback has been tried.
    capturedException?.let { throw it }
}

/**
 * A maximum of Int.MAX_VALUE in the packed constraints marks an unbounded axis. Vertical checks
 * height; every other orientation checks width.
 */
fun checkInfiniteScrollConstraints(constraints: Long, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (PackedConstraints.maxHeight(constraints) == Int.MAX_VALUE) {
            Preconditions.illegalState(
                "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            )
        }
    } else {
        if (PackedConstraints.maxWidth(constraints) == Int.MAX_VALUE) {
            Preconditions.illegalState(
                "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            )
        }
    }
}

/**
 * Both ranges include their ends, so a point on any edge counts as inside; a rect with left >
 * right or top > bottom contains no point.
 */
fun Rect.containsPoint(x: Float, y: Float): Boolean {
    return x in left..right && y in top..bottom
}

/**
 * Lock-free read first; only when no instance exists does it lock on the class and check again, so
 * racing first callers end up sharing one LiteExecutor.
 */
fun getLiteInstance(): LiteExecutor {
    LiteExecutor.instance?.let { return it }
    synchronized(LiteExecutor::class.java) {
        if (LiteExecutor.instance == null) {
            LiteExecutor.instance = LiteExecutor()
        }
    }
    return LiteExecutor.instance
}

fun createLazyItem(
    intervalContent: ItemMeasurer,
    index: Int,
    constraints: Long,
    keyIndexMap: KeyIndexMap,
    visualOffset: Long,
    orientation: Orientation,
    horizontalAlignment: HorizontalAlignment,
    verticalAlignment: VerticalAlignment,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
    afterContentPadding: Int
): MeasuredItem {
    // The key is looked up by index before measuring, and both come from the same index.
    val key = keyIndexMap.getKey(index)
    val placeables = intervalContent.measure(index, constraints)

    return MeasuredItem(
        index,
        afterContentPadding,
        placeables,
        visualOffset,
        key,
        orientation,
        horizontalAlignment,
        verticalAlignment,
        layoutDirection,
        reverseLayout
    )
}

/**
 * The result is a two-bit mask. Bit 0 is set when fontWeight is at or above FontWeight.threshold, and
 * bit 1 when fontStyle is 1.
 */
fun getTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
    val isBold = fontWeight.compareTo(FontWeight.threshold) >= 0
    val isItalic = fontStyle == 1
    return when {
        // The combined case is tested first; otherwise a bold italic request would stop at the
        // bold-only branch. For weight at the threshold with style 1 the result is BOLD_ITALIC.
        isItalic && isBold -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
}

fun isAtLeastOreo(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

/**
 * Returns null below API 26, so AutofillApi26 is only reached on devices that have the call, and
 * callers must handle null on older ones.
 */
fun View.createAutofillId(): AutofillIdWrapper? {
    return if (isAtLeastOreo()) {
        AutofillIdWrapper(AutofillApi26.getAutofillId(this))
    } else null
}

fun scaleDimension(
    scaleFactor: Float,
    color: Long
): Long {
    // A NaN or a factor of 1 or more returns the input unchanged. A smaller factor scales only the
    // alpha: alpha 0.8 with factor 0.5 becomes 0.4.
    if (scaleFactor.isNaN() || scaleFactor >= 1.0f) return color
    return ColorUtils.copyWithAlpha(ColorUtils.alpha(color) * scaleFactor, color)
}

fun resolveTarget(descriptor: Descriptor): ClassReference? {
    return when (descriptor) {
        is ContextualDescriptor -> null
        is NullableDescriptor -> resolveTarget(descriptor.original)
        else -> null
    }
}

/*
 * @param context The Context whose theme resolves the attributes.
 * @param attrs The attributes of the XML tag being inflated.
 * @param defStyleAttr A theme attribute that references a default style.
 * @param defStyleRes A style resource that supplies default values.
 */
fun readStyleAttributes(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
): LayoutProperties {
    val properties = LayoutProperties()
    // The resolved values come from attrs first, then the style referenced by defStyleAttr, then
    // defStyleRes.
    val typedArray: TypedArray = context.obtainStyledAttributes(
        attrs, Styleable.layoutManagerAttrs, defStyleAttr, defStyleRes
    )
    // The numbers are positions in Styleable.layoutManagerAttrs. When none of the sources sets a
    // value, orientation and spanCount become 1 and both flags become false.
    properties.orientation = typedArray.getInt(0, 1)
    properties.spanCount = typedArray.getInt(9, 1)
    properties.reverseLayout = typedArray.getBoolean(8, false)
    properties.stackFromEnd = typedArray.getBoolean(10, false)
    // The TypedArray is recycled only after every value has been read, since it cannot be read
    // after recycle.
    typedArray.recycle()
    return properties
}

fun TextLayout.findCursorBoundary(position: Int): ResolvedDirection {
    // Picks bidi run direction when the cursor has a neighbour on its own line, otherwise
    // paragraph direction. Empty text always gets paragraph direction.
    val input = layoutInput
    if (input.text.text.length != 0) {
        val line = getLineForOffset(position)
        // position == 0 skips the previous-offset lookup and position == length skips the next
        // one, so no offset outside the text is queried. For "ab" at position 1, offset 0 is on
        // the same line, so run direction is used.
        val sameLineAsPrevious = position != 0 && line == getLineForOffset(position - 1)
        if (sameLineAsPrevious ||
            position != input.text.text.length && line == getLineForOffset(position + 1)
        ) {
            return getBidiRunDirection(position)
        }
    }
    return getParagraphDirection(position)
}

/**
 * True when some annotation is a LinkAnnotation whose range overlaps 0 to text length; null
 * annotations give false.
 */
fun AnnotatedText.hasLinkAnnotations(): Boolean {
    val length = text.length
    return annotations?.any { annotation ->
        val range = annotation as AnnotationRange
        range.item is LinkAnnotation && RangeUtils.intersects(0, length, range.start, range.end)
    } ?: false
}

/**
 * Same double-checked lazy creation as getLiteInstance, with SharedExecutor built from 0.
 */
val sharedExecutor: SharedExecutor
    get() {
        SharedExecutor.instance?.let { return it }
        synchronized(SharedExecutor::class.java) {
            if (SharedExecutor.instance == null) {
                SharedExecutor.instance = SharedExecutor(0)
            }
        }
        return SharedExecutor.instance
    }

/**
 * Maps a single power-of-two flag 2^k to k: 1 gives 0, 8 gives 3, 512 gives 9.
 */
fun mapFlagToIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> {
            Preconditions.illegalArgument(
                StringOutlines.prepend(type, "type needs to be >= FIRST and <= LAST, type=")
            )
            0
        }
    }
}

/**
 * Reads the 5-bit field starting at bit [offset]. For value 160 and offset 5: 160 shr 5 = 5, and
 * 5 and 31 = 5.
 */
fun extractBits(value: Int, offset: Int): Int {
    // shr copies the sign bit, but the 0x1F mask keeps only five bits, so the result is always
    // between 0 and 31, even for negative values.
    return (value shr offset) and 0x1F
}

/**
 * Double-checked lazy creation, as for the executors above.
 */
val globalState: GlobalState
    get() {
        GlobalState.instance?.let { return it }
        synchronized(GlobalState::class.java) {
            if (GlobalState.instance == null) {
                GlobalState.instance = GlobalState()
            }
        }
        return GlobalState.instance
    }

fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    // getType returns Int and the category constants are Byte, hence toInt. Only the seven
    // punctuation categories count: '-' is DASH_PUNCTUATION and returns true, while '+' is a math
    // symbol and returns false.
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

/**
 * The Handler is bound to the main Looper, so tasks run on the main thread whichever thread first
 * creates or uses the executor.
 */
val MainThreadExecutor: MainHandlerExecutor
    get() {
        MainThreadExecutors.mainExecutor?.let { return it }
        synchronized(MainThreadExecutors::class.java) {
            if (MainThreadExecutors.mainExecutor == null) {
                MainThreadExecutors.mainExecutor = MainHandlerExecutor(Handler(Looper.getMainLooper()))
            }
        }
        return MainThreadExecutors.mainExecutor
    }

/**
 * Returns a Typeface at once only on a cache hit or a completed blocking fetch. Every outcome also
 * reaches callback through handler; the non-blocking path always returns null and delivers later.
 */
fun requestFont(
    context: Context,
    requests: List<Any?>,
    style: Int,
    isBlockingFetch: Boolean,
    timeout: Int,
    handler: Handler,
    callback: FontCallback
): Typeface? {
    val callbackExecutor = HandlerExecutor(handler)
    val callbackWrapper = CallbackWithExecutor(callback, 9, callbackExecutor)
    if (isBlockingFetch) {
        // Blocking mode handles only a single request. Larger lists fall through to
        // illegalArgument and return null.
        if (requests.size <= 1) {
            val request = requests[0] as FontRequest
            val singleRequest = ArrayList<Any>(1)
            singleRequest.add(Objects.requireNonNull(request))
            // The cache key combines style with the single request, so the same font in another
            // style is cached separately.
            val cacheId = FontWorker.createCacheId(style, Collections.unmodifiableList(singleRequest))
            val cached = FontWorker.typefaceCache.get(cacheId) as Typeface?
            if (cached != null) {
                // Even on a cache hit the callback is posted through handler rather than called
                // directly, and the cached Typeface is also returned.
                callbackExecutor.execute(TypefaceDelivery(callback, 5, cached))
                return cached
            }
            // A timeout of -1 means no limit: the fetch runs on the calling thread and its result
            // is returned directly.
            if (timeout == -1) {
                val requestList = ArrayList<Any>(1)
                requestList.add(Objects.requireNonNull(request))
                val result = FontWorker.getFontSync(
                    cacheId, context, Collections.unmodifiableList(requestList), style
                )
                callbackWrapper.onTypefaceResult(result)
                return result.typeface
            }
            val task = FontFetchTask(cacheId, context, request, style, 0)
            try {
                val future: Future<*> = FontWorker.backgroundExecutor.submit(task)
                val value: Any? = try {
                    future.get(timeout.toLong(), TimeUnit.MILLISECONDS)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                } catch (e: InterruptedException) {
                    throw e
                } catch (e: TimeoutException) {
                    // A timeout becomes InterruptedException, so both timeouts and real interrupts
                    // reach the same failure branch below. ExecutionException leaves as
                    // RuntimeException, which that branch does not catch.
                    throw InterruptedException("timeout")
                }
                val result = value as TypefaceResult
                callbackWrapper.onTypefaceResult(result)
                return result.typeface
            } catch (e: InterruptedException) {
                // The failure runnable is posted on the wrapper's executor, the same
                // handler-backed one, and the method returns null.
                val replyExecutor = callbackWrapper.executor as HandlerExecutor
                val replyCallback = callbackWrapper.callback
                replyExecutor.execute(FailureRunnable(replyCallback, -3, 2))
                return null
            }
        }
        Preconditions.illegalArgument("Fallbacks with blocking fetches are not supported for performance reasons")
        return null
    }
    // Non-blocking keys use the whole request list, so fallback chains are cached and deduplicated
    // as a unit.
    val cacheId = FontWorker.createCacheId(style, requests)
    val cached = FontWorker.typefaceCache.get(cacheId) as Typeface?
    if (cached != null) {
        callbackExecutor.execute(TypefaceDelivery(callback, 5, cached))
        return cached
    }
    val reply = ReplyConsumer(callbackWrapper, 3)
    // Requests for the same font share one fetch; later callers only queue their reply.
    synchronized(FontWorker.lock) {
        val pendingReplies = FontWorker.pendingReplies
        val existing = pendingReplies.get(cacheId)
        if (existing != null) {
            existing.add(reply)
            return null
        }
        val replies = ArrayList<Any?>()
        replies.add(reply)
        pendingReplies.put(cacheId, replies)
    }
    // Only the first caller for a cacheId reaches this point. The consumer is keyed by cacheId so
    // the result can reach every reply queued under it.
    val task = FontFetchTask(cacheId, context, requests, style, 1)
    val executor: ThreadPoolExecutor = FontWorker.backgroundExecutor
    val resultConsumer = ReplyConsumer(cacheId, 4)
    // Threads without a Looper get a main-thread Handler; the no-argument Handler() is used only
    // once myLooper() is known to be non-null.
    val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
    val runnable = ReplyRunnable()
    runnable.callable = task
    runnable.consumer = resultConsumer
    runnable.handler = replyHandler
    executor.execute(runnable)
    return null
}

/**
 * Math.round on Float rounds halves toward positive infinity: 1.5 becomes 2 and -1.5 becomes -1.
 */
fun Rect.roundToIntRect(): IntRect {
    return IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
}

/**
 * Same pattern for three CameraCharacteristics channels, numbered 0 to 2 in declaration order,
 * with a PigeonCodec built from 0 as fallback.
 */
fun registerCameraCharacteristicsChannels(binaryMessenger: BinaryMessenger, api: CameraCharacteristicsApi?) {
    val codec = if (api != null) api.pigeonRegistrar.codec else PigeonCodec(0)
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.infoSupportedHardwareLevel",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CameraCharacteristicsHandler(api, 0))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.sensorOrientation",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CameraCharacteristicsHandler(api, 1))
        } else {
            channel.setHandler(null)
        }
    }
    run {
        val channel =
            MessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.controlAvailableVideoStabilizationModes",
                codec,
                null,
                false
            )
        if (api != null) {
            channel.setHandler(CameraCharacteristicsHandler(api, 2))
        } else {
            channel.setHandler(null)
        }
    }
}
