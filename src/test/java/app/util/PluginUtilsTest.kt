/*
 * Tests PluginUtils, a grab bag of static helpers: view tags and modifiers, coroutine wrappers,
 * bitmap and byte utilities, channel setup for host messaging APIs, composable renderers driven by
 * a ComposerState, and argument precondition checks. The Robolectric runner supplies the
 * application context, bitmaps, typefaces, resources and the main looper. Channel tests install
 * handlers on a messenger, call them through call(), and then pass null to check that setup clears
 * every channel. Renderer tests read nodes and restart scopes back from the composer after each
 * pass.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.media.AudioDeviceInfo
import android.view.View
import androidx.lifecycle.MultiStepSuspendLambda
import app.pooling.PoolingContainerListenerHolder
import camera.coroutines.DisplaySpec
import com.theagrostore.chess_mvp.R
import imagestate.ImageStateHolder
import imagestate.LoadedImage
import kotlinx.coroutines.Dispatchers
import locals.UiLocals
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import runtime.ComposerState
import uinode.UiNode
import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class PluginUtilsTest {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Compares the exact exception class, so a subclass fails the check; the message is compared
     * only when one is given.
     */
    private fun fails(type: Class<*>, message: String?, block: () -> Unit) {
        val e = assertThrows(Throwable::class.java) { block() }
        assertEquals(type, e.javaClass)
        if (message != null) assertEquals(message, e.message)
    }

    private fun call(messenger: host.EngineHost.Messenger, channel: String, codec: messaging.MessageCodec<Any?>, args: List<Any?>): Any? {
        // Starts as "none" so a call that never replies can be told apart from a null reply; this
        // relies on the reply arriving before send returns.
        var reply: Any? = "none"
        app.camera.PigeonChannel(messenger, channel, codec, null, false).send(args) { reply = it }
        return reply
    }

    @Test
    fun poolingHolder_createdOnceAndKeptInTag() {
        val view = View(context)
        // The holder is created once and cached in the view tag, so a second lookup returns the
        // same one.
        assertSame(PluginUtils.getPoolingContainerListenerHolder(view), PluginUtils.getPoolingContainerListenerHolder(view))
        view.setTag(R.id.pooling_container_listener_holder_tag, "x")
        // A tag value of another type under the same key makes the lookup fail with
        // ClassCastException.
        fails(ClassCastException::class.java, null) { PluginUtils.getPoolingContainerListenerHolder(view) }
    }

    @Test
    fun scrollModifier_appendsScrollElement() {
        val s = scroll.ScrollPosition(0)
        // The flagged variant yields a vertical scroll element bound to the given state.
        val flagged = PluginUtils.scrollModifierFlagged(ui.EmptyModifier.instance, s) as androidx.compose.foundation.d_2
        assertTrue(flagged.isVertical && flagged.state === s)
        val chain = PluginUtils.scrollModifier(flagged, s) as ui.CombinedModifier
        // The plain variant appends its element as the inner part of a CombinedModifier, and that
        // element is not vertical.
        assertFalse((chain.inner as androidx.compose.foundation.d_2).isVertical)
    }

    @Test
    fun interceptedOrSelf_dispatchedOrOriginal() {
        val plain = Continuation<Any?>(EmptyCoroutineContext) {}
        // A continuation that is not an InterceptableResumption comes back unchanged.
        assertSame(plain, PluginUtils.interceptedOrSelf(plain))
        val impl = object : coroutine.impl.InterceptableResumption(0, Continuation<Any?>(Dispatchers.Unconfined) {}) {
            override fun invokeSuspend(result: Any?): Any? = result
            override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = this
        }
        val intercepted = PluginUtils.interceptedOrSelf(impl)
        assertNotSame(impl, intercepted)
        // The dispatched wrapper is cached, so intercepted() on the original returns the same
        // instance.
        assertSame(intercepted, impl.intercepted())
    }

    @Test
    fun isHardwareConfig_onlyHardware() {
        assertTrue(PluginUtils.isHardwareConfig(Bitmap.Config.HARDWARE))
        assertFalse(PluginUtils.isHardwareConfig(Bitmap.Config.ARGB_8888))
        // A null config counts as not hardware.
        assertFalse(PluginUtils.isHardwareConfig(null))
    }

    @Test
    fun bitmapByteCount_allocationOrRecycledError() {
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // 10 x 10 pixels at 4 bytes each for ARGB_8888 gives 400.
        assertEquals(400, PluginUtils.getBitmapByteCount(bitmap))
        bitmap.recycle()
        fails(IllegalStateException::class.java, "Cannot obtain size for recycled bitmap: $bitmap [10 x 10] + ARGB_8888") {
            PluginUtils.getBitmapByteCount(bitmap)
        }
    }

    @Test
    fun readBigEndianInt_firstFourBytes() {
        // Bytes 1, 2, 3, 4 read big-endian give 0x01020304 = 16909060; the fifth byte is ignored.
        assertEquals(16909060, PluginUtils.readBigEndianInt(byteArrayOf(1, 2, 3, 4, 9)))
        // A leading 0xFF sets the sign bit: 0xFF000000 = -16777216.
        assertEquals(-16777216, PluginUtils.readBigEndianInt(byteArrayOf(-1, 0, 0, 0)))
        fails(IllegalArgumentException::class.java, "array too small: 2 < 4") { PluginUtils.readBigEndianInt(byteArrayOf(1, 2)) }
    }

    @Test
    fun isOffsetInsideBounds_inclusiveEdges() {
        val manager = MultiStepSuspendLambda(MultiStepSuspendLambda.TextValue("", 0L))
        // Without a layout state the check is false.
        assertFalse(PluginUtils.isOffsetInsideBounds(manager, false))
        manager.layoutState = MultiStepSuspendLambda.LayoutState(geometry.LayoutCoordinates(RectF(0f, 0f, 100f, 50f), null))
        manager.endHandlePosition = PluginUtils.packFloats(100f, 50f)
        // Edges count as inside: (100, 50) lies on the corner of the 100x50 bounds.
        assertTrue(PluginUtils.isOffsetInsideBounds(manager, false))
        manager.endHandlePosition = PluginUtils.packFloats(101f, 10f)
        // x = 101 is one past the right edge.
        assertFalse(PluginUtils.isOffsetInsideBounds(manager, false))
    }

    @Test
    fun registerGeneratedPlugins_setsUpPluginChannels() {
        val engine = host.EngineHost(context)
        PluginUtils.registerGeneratedPlugins(engine)
        assertEquals(2, engine.plugins.size)
        // One registration adds 2 plugins and 27 message channels.
        assertEquals(27, engine.messenger.channels.size)
    }

    @Test
    fun rememberScrollPosition_restoredOrNew() {
        val composer = ComposerState()
        val first = PluginUtils.rememberScrollPosition(composer)
        // With nothing restored, the position starts at 0.
        assertEquals(0, first.value)
        composer.recompose()
        // On recomposition the remembered instance is returned again.
        assertSame(first, PluginUtils.rememberScrollPosition(composer))
        // Every key the first composer saved is mapped to 7, so a new composer restores the value
        // through those same keys.
        val restored = ComposerState().apply { restoredValues.putAll(composer.saveProviders.mapValues { 7 }) }
        assertEquals(7, PluginUtils.rememberScrollPosition(restored).value)
    }

    @Test
    fun deviceOrientationApi_bindsFiveChannelsOrClears() {
        val messenger = host.EngineHost.Messenger()
        val registrar = registry.ApiRegistrar(messenger, 0)
        PluginUtils.setUpDeviceOrientationManagerApi(messenger, cameraapi.OrientationManagerApi(registrar, context))
        // The orientation API binds five channels.
        assertEquals(5, messenger.channels.size)
        val prefix = "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager."
        // The default constructor registers a new instance under id 1 and replies with [null].
        assertEquals(listOf(null), call(messenger, prefix + "pigeon_defaultConstructor", registrar.codec, listOf(1L)))
        val manager = registrar.instanceManager.getInstance(1L)
        // Under Robolectric's default configuration the UI orientation reads as PORTRAIT_UP.
        assertEquals(listOf("PORTRAIT_UP"), call(messenger, prefix + "getUiOrientation", registrar.codec, listOf(manager)))
        PluginUtils.setUpDeviceOrientationManagerApi(messenger, null)
        assertTrue(messenger.channels.isEmpty())
    }

    @Test
    fun videoCaptureApi_bindsThreeChannelsOrClears() {
        val messenger = host.EngineHost.Messenger()
        val registrar = registry.ApiRegistrar(messenger, 0)
        PluginUtils.setUpVideoCaptureApi(messenger, cameraapi.VideoCaptureApiImpl(registrar))
        val prefix = "dev.flutter.pigeon.camera_android_camerax.VideoCapture."
        val output = Any()
        // withOutput creates the use case under id 3, and getOutput later returns the same output
        // object.
        call(messenger, prefix + "withOutput", registrar.codec, listOf(3L, output))
        val capture = registrar.instanceManager.getInstance(3L)
        call(messenger, prefix + "setTargetRotation", registrar.codec, listOf(capture, 1L))
        assertEquals(1, (capture as cameraapi.VideoCaptureUseCase).targetRotation)
        assertEquals(listOf(output), call(messenger, prefix + "getOutput", registrar.codec, listOf(capture)))
        PluginUtils.setUpVideoCaptureApi(messenger, null)
        assertTrue(messenger.channels.isEmpty())
    }

    @Test
    fun sslCertificateApi_handlersEvenWithoutRegistrar() {
        val messenger = host.EngineHost.Messenger()
        // A null registrar still gets all five handlers installed.
        PluginUtils.setUpSslCertificateApi(messenger, webviewapi.SslCertificateApiImpl(null))
        assertEquals(5, messenger.channels.size)
        val channel = "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy"
        // A wrong argument type is not thrown to the caller; it comes back as a reply list
        // starting with the exception's simple class name.
        val reply = call(messenger, channel, cameraapi.ApiCodec(4), listOf("not a certificate")) as List<*>
        assertEquals("ClassCastException", reply[0])
        PluginUtils.setUpSslCertificateApi(messenger, null)
        assertTrue(messenger.channels.isEmpty())
    }

    @Test
    fun synthesizeTypeface_boldItalicOrUnchanged() {
        val font = fonts.FontDescriptor(fonts.WeightValue(400), 0)
        // A request of weight 700 against a font of weight 400, with flag 1, makes a new Typeface.
        val result = PluginUtils.synthesizeTypeface(1, Typeface.DEFAULT, font, fonts.WeightValue(700), 1) as Typeface
        assertNotSame(Typeface.DEFAULT, result)
        // With 0 the input Typeface is returned unchanged.
        assertSame(Typeface.DEFAULT, PluginUtils.synthesizeTypeface(0, Typeface.DEFAULT, font, fonts.WeightValue(700), 1))
        // A value that is not a Typeface passes through untouched.
        assertEquals("x", PluginUtils.synthesizeTypeface(1, "x", font, fonts.WeightValue(700), 1))
    }

    @Test
    fun formatOneDecimal_roundsHalfUp() {
        // Halves round toward positive infinity (1.25 becomes 1.3 and -1.25 becomes -1.2), and NaN
        // and infinities print as Java prints them.
        assertEquals(listOf("1.3", "2.3", "3.0", "-1.2", "NaN", "-Infinity"),
            listOf(1.25f, 2.34f, 3f, -1.25f, Float.NaN, Float.NEGATIVE_INFINITY).map { PluginUtils.formatOneDecimal(it) })
    }

    @Test
    fun toAudioDevice_mapsTypesToRoutes() {
        fun route(type: Int) = PluginUtils.toAudioDevice(AudioDeviceInfoBuilder.newBuilder().setType(type).build())
        assertTrue(route(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) is audio.BluetoothRoute)
        // USB headsets map to the wired route, and equality is by value.
        assertEquals(audio.WiredRoute(), route(AudioDeviceInfo.TYPE_USB_HEADSET))
        assertEquals(audio.SpeakerRoute(), route(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER))
        // Types with no mapping, such as HDMI, give null.
        assertNull(route(AudioDeviceInfo.TYPE_HDMI))
    }

    @Test
    fun resolveDelegateResult_followsDelegates() {
        val key = kotlin.jvm.internal.e_2(String::class.java)
        val keyed = object : handlers.KeyedNode { override fun lookup(key: kotlin.jvm.internal.e_2): Any? = "v" }
        val wrapper = object : wrapping.DelegatingNode { override fun unwrap() = keyed }
        val self = object : wrapping.DelegatingNode { override fun unwrap() = this }
        // The wrapper is unwrapped to the keyed node, and that node answers the lookup.
        assertEquals("v", PluginUtils.resolveDelegateResult(wrapper, key))
        // A node that unwraps to itself gives null instead of looping.
        assertNull(PluginUtils.resolveDelegateResult(self, key))
    }

    @Test
    fun runSuspend_wrapsCompletionByContext() {
        val seen = ArrayList<Any?>()
        val block: Function2<Any?, Any?, Any?> = { r, c -> seen.add(c); "done$r" }
        // The block's own return value is returned directly.
        assertEquals("done1", PluginUtils.runSuspend(block, 1, Continuation<Any?>(EmptyCoroutineContext) {}))
        PluginUtils.runSuspend(block, 2, Continuation<Any?>(Dispatchers.Unconfined) {})
        // An EmptyCoroutineContext completion is wrapped in a RestrictedContinuationWrapper.
        assertTrue(seen[0] is coroutine.intrinsics.RestrictedContinuationWrapper)
        // Any other context gets a ContextContinuationWrapper that keeps that context.
        assertSame(Dispatchers.Unconfined, (seen[1] as coroutine.intrinsics.ContextContinuationWrapper).context)
    }

    @Test
    fun lenientFormat_substitutesAndAppends() {
        // Placeholders are filled left to right; one left without an argument stays literal.
        assertEquals("1 of %s", PluginUtils.lenientFormat("%s of %s", 1))
        // Arguments beyond the placeholders are appended in square brackets.
        assertEquals("x [1, 2]", PluginUtils.lenientFormat("x", 1, 2))
        val bad = object { override fun toString(): String = throw RuntimeException() }
        // A toString that throws is replaced by a marker naming the thrown exception's class, not
        // propagated.
        assertTrue(PluginUtils.lenientToString(bad).endsWith(" threw java.lang.RuntimeException>"))
    }

    @Test
    fun isNotContinuationByte_aboveMinus65() {
        // UTF-8 continuation bytes run from 0x80 to 0xBF, which are -128 to -65 as signed bytes,
        // so only values above -65 give true.
        assertEquals(listOf(true, false, false, true), listOf<Byte>(0x41, -128, -65, -64).map { PluginUtils.isNotContinuationByte(it) })
    }

    private fun holder(state: Any) = ImageStateHolder(q1.ValueCell(state))

    @Test
    fun renderState_drawsLoadedImageOrWaits() {
        val composer = ComposerState()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val loaded = holder(LoadedImage(bitmap))
        // A loaded image emits a node carrying its bitmap, along with a restart scope that can
        // replay this call.
        PluginUtils.renderState(loaded, { 8 }, null, DisplaySpec(0, 0), composer, 0)
        assertSame(bitmap, (composer.nodes[0] as UiNode).properties["bitmap"])
        val restartBlock = composer.restartScopes[0].updateBlock as restart.ImageContentRestart
        val next = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        loaded.a.value = LoadedImage(next)
        composer.recompose()
        // Replaying the saved restart block after the state changes redraws the node with the new
        // bitmap.
        restartBlock(composer, 0)
        assertSame(next, (composer.nodes.single() as UiNode).properties["bitmap"])
        loaded.a.value = imagestate.LoadingImage()
        composer.recompose()
        restartBlock(composer, 0)
        // Once the state is loading, replaying removes the node.
        assertTrue(composer.nodes.isEmpty())
        PluginUtils.renderState(holder(imagestate.LoadingImage()), { 8 }, null, DisplaySpec(0, 0), composer, 0)
        // Rendering a loading state from the start registers an ImageStateRestart instead.
        assertTrue(composer.restartScopes.last().updateBlock is camera.coroutines.ImageStateRestart)
    }

    @Test
    fun renderScaffold_buildsBoxNodeAndRunsShape() {
        val composer = ComposerState()
        val flags = ArrayList<Int>()
        PluginUtils.renderScaffold(holder(imagestate.LoadingImage()), { 0 }, DisplaySpec(0, 0), ui.EmptyModifier.instance, false,
            { _, f -> flags.add(f) }, composer, 0)
        val box = composer.nodes[0] as UiNode
        // The scaffold emits a box node with a top-start policy and the boolean set to true.
        assertEquals(arrangement.BoxPolicy(ui.Alignments.topStart, true), box.measurePolicy)
        // The shape block runs once, receiving change flags 4.
        assertEquals(listOf(4), flags)
        assertTrue(composer.restartScopes.last().updateBlock is imagestate.ImageBoxRestart)
    }

    @Test
    fun renderScaffold_skipsUnchangedCall() {
        val composer = ComposerState()
        val loaded = holder(LoadedImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        val producer = { 0 }; val spec = DisplaySpec(0, 0); val color = object : ui.UiModifier {}
        val flags = ArrayList<Int>(); val shape: composition.ComposableBlock = { _, f -> flags.add(f) }
        // The second identical call, with the same instances, is skipped, so the shape ran only
        // once.
        repeat(2) { composer.recompose(); PluginUtils.renderScaffold(loaded, producer, spec, color, false, shape, composer, 0) }
        assertEquals(listOf(4), flags)
        // The restart block keeps the modifier that was passed in.
        assertSame(color, (composer.restartScopes.last().updateBlock as imagestate.ImageBoxRestart).modifier)
        assertEquals(2, composer.nodes.size)
    }

    @Test
    fun renderSurfaceHost_defaultsAndLazyGrid() {
        // The density local is set up front for the renderer to read.
        val composer = ComposerState().apply { locals[UiLocals.density] = units.DensityScale(2f, 1f) }
        PluginUtils.renderSurfaceHost(grid.GridColumns(3), ui.EmptyModifier.instance, grid.GridState(5, 0),
            arrangement.FixedPadding(1f, 1f, 1f, 1f), arrangement.Arrangements.top, arrangement.Arrangements.start,
            fling.DefaultFling(animation.DecayAnimation(1f)), false, { (it as grid.GridScope).item("a"); null }, composer, 0)
        val node = composer.nodes[0] as UiNode
        // The content lambda's item calls become the node's items list.
        assertEquals(listOf("a"), node.properties["items"])
        assertEquals(0, (node.properties["state"] as grid.GridState).firstVisibleItemIndex)
        // User scrolling defaults to enabled.
        assertEquals(true, node.properties["userScrollEnabled"])
        // 100 split into 3 columns gives 33 each with 1 left over, and the extra unit goes to the
        // first column: 34, 33, 33.
        assertArrayEquals(intArrayOf(34, 33, 33), (node.measurePolicy as grid.GridSlotsHolder).slots(100))
    }

    @Test
    fun renderSelectionHandle_placesHandleAtProvidedOffset() {
        val manager = MultiStepSuspendLambda(MultiStepSuspendLambda.TextValue("abc", 3L shl 32))
        manager.startHandlePosition = 42L
        val composer = ComposerState()
        PluginUtils.renderSelectionHandle(true, textdir.HandleDirection.Ltr, manager, composer, 0)
        val node = composer.nodes[0] as UiNode
        // The handle node takes its offset from the manager's start handle position (42).
        assertEquals(42L, node.properties["offset"])
        assertEquals(true, node.properties["reversed"])
        assertTrue(composer.restartScopes[0].updateBlock is selection.HandleRestart)
    }

    @Test
    fun packFloats_xHighYLow() {
        // 1f has bits 0x3F800000, placed in the high 32 bits, and 2f has bits 0x40000000, placed
        // in the low 32 bits.
        assertEquals(4575657222482165760L, PluginUtils.packFloats(1f, 2f))
        // x = 0 leaves the high half empty, and -1f has bits 0xBF800000 = 3212836864 in the low
        // half.
        assertEquals(3212836864L, PluginUtils.packFloats(0f, -1f))
    }

    @Test
    fun preconditions_passOrThrowWithMessages() {
        // Valid bounds: an element index must be below the size, and a position index may equal
        // it.
        PluginUtils.checkElementIndex(4, 5)
        PluginUtils.checkPositionIndex(5, 5)
        fails(IndexOutOfBoundsException::class.java, "index (5) must be less than size (5)") { PluginUtils.checkElementIndex(5, 5) }
        fails(IndexOutOfBoundsException::class.java, "index (6) must not be greater than size (5)") { PluginUtils.checkPositionIndex(6, 5) }
        fails(IndexOutOfBoundsException::class.java, "end index (2) must not be less than start index (3)") { PluginUtils.checkPositionIndexes(3, 2, 5) }
        // A negative size is rejected with IllegalArgumentException before the index is looked at.
        fails(IllegalArgumentException::class.java, "negative size: -1") { PluginUtils.checkElementIndex(0, -1) }
        fails(IllegalArgumentException::class.java, "count (-1) must be >= 0") { PluginUtils.checkNonNegative("count", -1L) }
        fails(IllegalStateException::class.java, "m") { PluginUtils.checkStateWithMessage("m", false) }
        fails(NullPointerException::class.java, "m") { PluginUtils.checkNotNullWithMessage(null, "m") }
    }

    @Test
    fun createProxy_forwardsToHandler() {
        val calls = ArrayList<String>()
        val proxy = PluginUtils.createProxy(Runnable::class.java, InvocationHandler { _, m, _ -> calls.add(m.name) }) as Runnable
        proxy.run()
        assertEquals(listOf("run"), calls)
        // A null handler gives null instead of a proxy.
        assertNull(PluginUtils.createProxy(Runnable::class.java, null))
    }

    @Test
    fun decode_startsBlockOnFirstResume() {
        var result: Any? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { result = it.getOrNull() }
        val block: Function2<Any?, Any?, Any?> = { r, _ -> "ran $r" }
        val started = PluginUtils.decode(block, completion, completion)
        // The block is not run yet; it starts on the first resume.
        assertTrue(started is coroutine.intrinsics.RestrictedBlockStarter)
        started.resumeWith(Result.success(Unit))
        // The block receives the completion as its first argument, and its return value completes
        // that completion.
        assertEquals("ran $completion", result)
    }

    @Test
    fun rememberWindowLayoutState_sizeClassAndTabletopFold() {
        val composer = ComposerState()
        composer.locals[UiLocals.density] = units.DensityScale(context.resources.displayMetrics.density, 1f)
        composer.locals[androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a] = context.resources.configuration
        composer.locals[androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b] = context
        val hinge = posture.HingeFeature(posture.Bounds(0, 1000, 1080, 1000), posture.FoldValue.typeHinge, posture.FoldValue.stateHalfOpened)
        posture.InfoTrackers.forContext(context).features.value = listOf(hinge)
        // Before the main looper runs, the state still holds the empty default layout.
        assertEquals(windowinfo.FoldLayoutInfo(emptyList(), false), PluginUtils.rememberWindowLayoutState(composer).layoutInfo)
        // Idling the looper delivers the hinge feature posted earlier.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        composer.recompose()
        val state = PluginUtils.rememberWindowLayoutState(composer)
        // The hinge spans the full width at y = 1000 and is half opened; the test expects the fold
        // flags false, false, true, false for it.
        val fold = windowinfo.FoldFeatureInfo(RectF(0f, 1000f, 1080f, 1000f), false, false, true, false)
        // After recomposition the fold is reported, and the layout's flag becomes true.
        assertEquals(windowinfo.FoldLayoutInfo(listOf(fold), true), state.layoutInfo)
        assertEquals(0, state.sizeClass.widthClass)
    }

    @Test
    fun getColorStateList_inflatesAndCachesSelectors() {
        val selector = PluginUtils.getColorStateList(context, android.R.color.primary_text_dark)
        assertTrue(selector!!.isStateful)
        // An inflated selector is cached, so a second lookup returns the same instance.
        assertSame(selector, PluginUtils.getColorStateList(context, android.R.color.primary_text_dark))
        val plain = PluginUtils.getColorStateList(context, android.R.color.black)
        // A plain color resource gives a single-color list whose default is opaque black.
        assertEquals(ColorStateList.valueOf(0xff000000.toInt()).defaultColor, plain!!.defaultColor)
        // An unknown resource id fails with NotFoundException.
        fails(android.content.res.Resources.NotFoundException::class.java, null) { PluginUtils.getColorStateList(context, 0x7f7f0000) }
    }

    @Test
    fun encodeLengthDelimited_tagLengthPayload() {
        val payload = ByteBuffer.wrap(byteArrayOf(0x41, 0x42))
        val out = PluginUtils.encodeLengthDelimited(encoding.TaggedBytes(1, payload))
        // Field 1 with length-delimited wire type gives the tag (1 << 3) | 2 = 0x0A, then length
        // 2, then the payload.
        assertArrayEquals(byteArrayOf(0x0A, 2, 0x41, 0x42), ByteArray(out.remaining()).also { out.get(it) })
        // The payload buffer's position is left at 0.
        assertEquals(0, payload.position())
        val big = PluginUtils.encodeLengthDelimited(encoding.TaggedBytes(2, ByteBuffer.allocate(300)))
        // Field 2 gives tag 0x12, and length 300 encodes as the varint 0xAC 0x02, which are -84
        // and 2 as signed bytes.
        assertEquals(listOf<Byte>(0x12, -84, 2), listOf(big.get(0), big.get(1), big.get(2)))
        // An empty payload is rejected.
        fails(IllegalArgumentException::class.java, null) { PluginUtils.encodeLengthDelimited(encoding.TaggedBytes(1, ByteBuffer.allocate(0))) }
    }

    /**
     * A subclass that overrides only getIntervals, so getItem and getItemType run against two
     * intervals: the first 10 items, then 5 more.
     */
    private fun items() = object : PluginUtils() {
        val list = com.google.android.gms.internal.play_billing.w_2().apply {
            // The first interval has no key function, and its type function names only local index
            // 0 "header".
            c(10, com.google.android.gms.internal.play_billing.w_2.Content(null) { if (it == 0) "header" else null })
            c(5, com.google.android.gms.internal.play_billing.w_2.Content({ "k$it" }) { null })
        }
        override fun getIntervals() = list
    }

    @Test
    fun getItem_intervalKeyOrDefault() {
        // Index 13 lies in the second interval at local index 13 - 10 = 3, so its key function
        // gives "k3".
        assertEquals("k3", items().getItem(13))
        // An interval without a key function falls back to DefaultItemKey of the global index.
        assertEquals(lazylist.DefaultItemKey(4), items().getItem(4))
    }

    @Test
    fun getItemType_intervalTypeWithoutFallback() {
        assertEquals("header", items().getItemType(0))
        // A null type stays null; nothing is substituted.
        assertNull(items().getItemType(1))
    }
}
