/*
 * Robolectric tests for top-level helpers: channel registration on a messenger, camera use-case
 * simulation, device allow lists, bit and array utilities, text and layout helpers, and an
 * asynchronous font request. Each test calls one helper directly and compares its output with
 * hand-worked values. Several tests change process-wide state, such as channelHolder, the allow
 * lists, ShadowBuild values and the font cache, and only channelHolder is set back by the test
 * itself. Work posted to the main thread runs only when the shadow main looper is idled.
 */
package app.interop

import adapter.AdapterException
import adapter.CameraUseCaseAdapter
import alignment.HorizontalAlignment
import alignment.VerticalAlignment
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.view.View
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import camerax.PigeonCodec
import cameraapi.CharacteristicsApi
import com.theagrostore.chess_mvp.R
import cameraapi.RecordingApiImpl
import cameracore.CameraIdentity
import cameracore.CameraRegistry
import cameracore.UseCaseConfigFactory
import channels.MessageChannel
import descriptors.ContextualDescriptor
import direction.ResolvedDirection
import features.FeatureGroup
import fonts.FontRequest
import fonts.FontWorker
import geometry.Rect
import gestures.Orientation
import host.EngineHost
import intervals.ItemMeasurer
import intervals.KeyedEntry
import kotlinx.coroutines.runBlocking
import lazylist.KeyIndexMap
import nullable.NullableDescriptor
import registry.ApiRegistrar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import sessions.SimulationParams
import support.CameraCoordinator
import surfaces.SurfaceManager
import text.FontWeight
import textlayout.AnnotatedText
import textlayout.AnnotationRange
import textlayout.LinkAnnotation
import textlayout.TextLayout
import unit.IntRect
import unit.LayoutDirection
import updates.DataUpdater
import vectors.PairArray

@RunWith(RobolectricTestRunner::class)
class InteropUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a fresh messenger, so names registered in one case never show up in
     * another.
     */
    private fun channels(register: (EngineHost.Messenger) -> Unit) = EngineHost.Messenger().also(register).channels

    @Test
    fun recordingChannels_registerFourAndClearWithNullApi() {
        // map on a Set yields a List, so toSet is needed before comparing with the set of
        // channels.
        val names = setOf("close", "pause", "resume", "stop").map { "dev.flutter.pigeon.camera_android_camerax.Recording.$it" }.toSet()
        assertEquals(names, channels { registerRecordingChannels(it, RecordingApiImpl(ApiRegistrar(it, 0))) })
        assertEquals(emptySet<String>(), channels {
            registerRecordingChannels(it, RecordingApiImpl(ApiRegistrar(it, 0)))
            // Registering again with a null API must remove every name the first call added.
            registerRecordingChannels(it, null)
        })
    }

    @Test
    fun cookieManagerChannels_registerFive() {
        val got = channels { registerCookieManagerChannels(it, webviewapi.CookieManagerApiImpl(ApiRegistrar(it))) }
        assertEquals(5, got.size)
        assertTrue("dev.flutter.pigeon.webview_flutter_android.CookieManager.getCookies" in got)
        assertEquals(emptySet<String>(), channels { registerCookieManagerChannels(it, null) })
    }

    @Test
    fun cameraCharacteristicsChannels_registerThree() {
        val got = channels { registerCameraCharacteristicsChannels(it, CharacteristicsApi(ApiRegistrar(it, 0))) }
        assertEquals(3, got.size)
        assertTrue("dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.sensorOrientation" in got)
    }

    /**
     * Only the use-case list changes between calls; camera 0, the empty list, Range(15, 30) and
     * the HDR group stay fixed.
     */
    private fun simulate(vararg useCases: String) = simulateAddUseCases(
        CameraIdentity("0"), SimulationParams(useCases.toList(), emptyList(), Range(15, 30)), FeatureGroup(setOf("HDR")))

    @Test
    fun simulateAddUseCases_checksCombinationAndRestoresConfigs() {
        // simulateAddUseCases reads the global channelHolder, so it is filled with a registry
        // holding camera 0 and fresh coordinator, surface and config objects before any call.
        channelHolder = MessageChannel(EngineHost.Messenger(), "provider", PigeonCodec(0), null, false).apply {
            cameraRepository = CameraRegistry(listOf(CameraRegistry.Camera("0", "back")))
            coordinator = CameraCoordinator()
            surfaceManager = SurfaceManager()
            configFactory = UseCaseConfigFactory()
        }
        simulate("u1")
        assertEquals(mapOf("u1" to null), CameraUseCaseAdapter.applyFeatureGroup(listOf("u1"), null))
        // Four use cases are expected to fail the combination check.
        assertThrows(AdapterException::class.java) { simulate("a", "b", "c", "d") }
        channelHolder = null
        // With channelHolder cleared, the call that passed above throws, and the global is left
        // null for later tests.
        assertThrows(IllegalStateException::class.java) { simulate("u1") }
    }

    @Test
    fun deviceAllowLists_matchGoogleExactlyAndSamsungByPrefix() {
        // One model goes into each list; the first flag needs an exact model match ignoring case,
        // the second a model prefix plus the right manufacturer.
        ExtraSupportedSurfaceCombinationsQuirk.c.add("PIXEL 7")
        ExtraSupportedSurfaceCombinationsQuirk.d.add("SM-S901")
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("pixel 7")
        assertTrue(isExtraSupportedGoogleDevice)
        ShadowBuild.setModel("pixel 7a")
        // pixel 7a starts with the entry but is rejected, so this match is exact.
        assertFalse(isExtraSupportedGoogleDevice)
        ShadowBuild.setManufacturer("Samsung")
        ShadowBuild.setModel("sm-s901b")
        // sm-s901b starts with SM-S901 when case is ignored, so it passes.
        assertTrue(isExtraSupportedSamsungDevice)
        ShadowBuild.setManufacturer("motorola")
        // The same model under another manufacturer fails, so the manufacturer is checked too.
        assertFalse(isExtraSupportedSamsungDevice)
    }

    @Test
    fun operatingModeToString_wrapsMode() = assertEquals("OperatingMode(mode=1)", operatingModeToString(1))

    @Test
    fun decodeZigZag_mapsLowBitToSign() {
        // Zigzag decoding: 0, 1, 2, 3, 4 become 0, -1, 1, -2, 2, the low bit choosing the sign.
        assertEquals(listOf(0, -1, 1, -2, 2), (0..4).map { decodeZigZag(it) })
        // With every bit set, -1 reads as the largest odd unsigned value, which decodes to
        // Int.MIN_VALUE.
        assertEquals(Int.MIN_VALUE, decodeZigZag(-1))
    }

    @Test
    fun findInsertionIndex_binarySearchesKeys() {
        val keys = PairArray(arrayOf(KeyedEntry(10, null), KeyedEntry(20, null), KeyedEntry(30, null)), 3)
        // Against keys 10, 20, 30 the result is the index of the last key not above the probe,
        // clamped to 0: 25 and 20 give 1, 30 and 35 give 2, and 5, below every key, gives 0.
        assertEquals(listOf(1, 1, 0, 2, 2), listOf(25, 20, 5, 30, 35).map { findInsertionIndex(it, keys) })
        // An empty array gives 0.
        assertEquals(0, findInsertionIndex(7, PairArray(arrayOf(), 0)))
    }

    @Test
    fun arraySlotEdits_insertAndRemoveIntoNewArrays() {
        // Key and value go in at slot 0, ahead of the existing pair.
        val inserted = insertPair(arrayOf("a", 1), 0, "k", 9)
        assertArrayEquals(arrayOf<Any?>("k", 9, "a", 1), inserted)
        assertArrayEquals(arrayOf<Any?>("a", 1), removePair(0, inserted))
        assertArrayEquals(arrayOf<Any?>("x", "z"), removeElement(1, arrayOf("x", "y", "z")))
        // On an empty array the result size would be -1, so array creation throws.
        assertThrows(NegativeArraySizeException::class.java) { removeElement(0, arrayOf()) }
    }

    @Test
    fun runCallbacksSuspending_runsAllThenThrowsFirstWithLaterSuppressed() {
        val ran = ArrayList<Int>()
        val e1 = RuntimeException("1")
        val e2 = RuntimeException("2")
        // Both callbacks throw, which shows whether the second still runs after the first fails.
        val callbacks = listOf<suspend () -> Unit>({ ran += 1; throw e1 }, { ran += 2; throw e2 })
        val thrown = runCatching { runBlocking { runCallbacksSuspending(callbacks, DataUpdater("data")) } }.exceptionOrNull()
        // The first failure is rethrown as is, with the second as its only suppressed exception,
        // and both callbacks ran in order.
        assertSame(e1, thrown)
        assertSame(e2, thrown!!.suppressed.single())
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun checkInfiniteScrollConstraints_rejectsOnlyUnboundedScrollAxis() {
        // All top 16 bits are set and 100 sits from bit 16 up; the same value must throw for
        // Vertical and pass for Horizontal.
        val infiniteHeight = 0xFFFFL shl 48 or (100L shl 16)
        assertThrows(IllegalStateException::class.java) { checkInfiniteScrollConstraints(infiniteHeight, Orientation.Vertical) }
        checkInfiniteScrollConstraints(infiniteHeight, Orientation.Horizontal)
    }

    @Test
    fun rectHelpers_inclusiveContainsAndRounding() {
        // Right and bottom edges count as inside, so (10, 10) is contained.
        assertTrue(Rect(0f, 0f, 10f, 10f).containsPoint(10f, 10f))
        assertFalse(Rect(0f, 0f, 10f, 10f).containsPoint(10.1f, 5f))
        // Each edge rounds to the nearest integer with halves going up: 0.5 to 1, -0.5 to 0, 10.4
        // to 10, 10.6 to 11.
        assertEquals(IntRect(1, 0, 10, 11), Rect(0.5f, -0.5f, 10.4f, 10.6f).roundToIntRect())
    }

    @Test
    fun lazySingletons_createdOnce() {
        assertSame(getLiteInstance(), getLiteInstance())
        assertSame(sharedExecutor, sharedExecutor)
        assertSame(globalState, globalState)
    }

    @Test
    fun mainThreadExecutor_createdOnceAndRunsOnMainLooper() {
        var fromThread: Any? = null
        // First access happens on a background thread; the main thread must then see the same
        // object.
        Thread { fromThread = MainThreadExecutor }.apply { start(); join() }
        assertSame(fromThread, MainThreadExecutor)
        var ranOn: Looper? = null
        // execute is called off the main thread, and the task runs only once the main looper is
        // idled, recording the main looper.
        Thread { MainThreadExecutor.execute { ranOn = Looper.myLooper() } }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun createLazyItem_buildsMeasuredItem() {
        // The measurer returns p plus the index, so item 2 gets p2; the key comes from the map
        // entry for 2, and 7 and 4 pass through as visual offset and after-content padding.
        val item = createLazyItem(ItemMeasurer { i, _ -> listOf("p$i") }, 2, 0L, KeyIndexMap(mapOf(2 to "k2")), 7L,
            Orientation.Vertical, HorizontalAlignment(0f), VerticalAlignment(0f), LayoutDirection.Ltr, false, 4)
        assertEquals(listOf(2, 4, 7L, "k2"), listOf(item.index, item.afterContentPadding, item.visualOffset, item.key))
        assertEquals(listOf("p2"), item.placeables)
    }

    @Test
    fun getTypefaceStyle_twoBitMask() {
        val flags = listOf(FontWeight(700) to 1, FontWeight(600) to 0, FontWeight(400) to 1, FontWeight(400) to 0)
        // The result is a two-bit mask: bit 1 for weights 600 and 700 but not 400, plus 2 when the
        // style argument is 1, so 700 with 1 gives 3.
        assertEquals(listOf(3, 1, 2, 0), flags.map { getTypefaceStyle(it.first, it.second) })
    }

    @Test
    fun createAutofillId_wrapsViewIdOnOreoAndLater() {
        val view = View(context)
        // The assertion pins the Robolectric SDK at Oreo or later, where View.getAutofillId
        // exists.
        assertTrue(isAtLeastOreo())
        assertEquals(view.autofillId, view.createAutofillId()!!.id)
    }

    @Test
    fun scaleDimension_scalesAlphaBelowOne() {
        val color = Color.pack(0.2f, 0.4f, 0.6f, 0.8f)
        // The packed color has alpha 0.8; scaling by 0.5 gives about 0.4.
        assertEquals(0.4f, Color.alpha(scaleDimension(0.5f, color)), 0.01f)
        // NaN and 1 both return the color unchanged.
        assertEquals(color, scaleDimension(Float.NaN, color))
        assertEquals(color, scaleDimension(1f, color))
    }

    @Test
    fun resolveTarget_givesNullThroughNullable() = assertNull(resolveTarget(NullableDescriptor(ContextualDescriptor("x"))))

    @Test
    fun readStyleAttributes_readsLayoutManagerAttributes() {
        // The orientation is given as the string horizontal and is expected to read back as 0,
        // with the three app attributes read as 3, true and true.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "horizontal")
            .addAttribute(R.attr.spanCount, "3").addAttribute(R.attr.reverseLayout, "true")
            .addAttribute(R.attr.stackFromEnd, "true").build()
        val read = readStyleAttributes(context, attrs, 0, 0)
        assertEquals(listOf<Any>(0, 3, true, true),
            listOf(read.orientation, read.spanCount, read.reverseLayout, read.stackFromEnd))
    }

    @Test
    fun findCursorBoundary_runOrParagraphDirection() {
        fun at(text: String, pos: Int) = TextLayout(TextLayout.LayoutInput(AnnotatedText(text))).findCursorBoundary(pos)
        assertEquals(ResolvedDirection.Ltr, at("abc", 1))
        // Offset 4 falls in the escaped run after the space and resolves Rtl, while offset 1 of
        // plain text stays Ltr.
        assertEquals(ResolvedDirection.Rtl, at("ab \u05d0\u05d1\u05d2", 4))
        // Empty text at offset 0 falls back to Ltr.
        assertEquals(ResolvedDirection.Ltr, at("", 0))
    }

    @Test
    fun hasLinkAnnotations_onlyIntersectingLinks() {
        assertTrue(AnnotatedText("hello", listOf(AnnotationRange(LinkAnnotation("u"), 0, 2))).hasLinkAnnotations())
        // A range carrying a plain string is not a link.
        assertFalse(AnnotatedText("hello", listOf(AnnotationRange("bold", 0, 2))).hasLinkAnnotations())
        // A link over 6..8 lies past the five-character text, so it does not count.
        assertFalse(AnnotatedText("hello", listOf(AnnotationRange(LinkAnnotation("u"), 6, 8))).hasLinkAnnotations())
        assertFalse(AnnotatedText("hello").hasLinkAnnotations())
    }

    @Test
    fun mapFlagToIndex_singleFlagsOnly() {
        // Each single flag maps to its bit position: 64 is bit 6, 1 is bit 0, 512 is bit 9.
        assertEquals(listOf(6, 0, 9), listOf(64, 1, 512).map { mapFlagToIndex(it) })
        // 3 has two bits set, so it is rejected.
        val e = assertThrows(IllegalArgumentException::class.java) { mapFlagToIndex(3) }
        assertEquals("type needs to be >= FIRST and <= LAST, type=3", e.message)
    }

    @Test
    fun extractBits_fiveBitField() {
        // 160 is binary 10100000; five bits from bit 5 up give 101, which is 5.
        assertEquals(5, extractBits(160, 5))
        // All bits set yields 31, the largest five-bit value.
        assertEquals(31, extractBits(-1, 0))
    }

    @Test
    fun isPunctuation_unicodeCategories() =
        assertEquals(listOf(true, true, false, false), "!(\$a".map { isPunctuation(it.code) })

    /**
     * Records each result in arrival order: a typeface, or an integer failure reason.
     */
    private class RecordingCallback : FontCallback() {
        val events = ArrayList<Any?>()
        override fun onTypefaceRetrieved(typeface: Typeface?) { events.add(typeface) }
        override fun onTypefaceRequestFailed(reason: Int) { events.add(reason) }
    }

    private fun fetch(request: FontRequest, blocking: Boolean, timeout: Int, cb: RecordingCallback) =
        requestFont(context, listOf(request), 0, blocking, timeout, Handler(Looper.getMainLooper()), cb)

    @Test
    fun requestFont_cacheHitSyncFetchAndAsyncReply() {
        val cached = FontRequest("a.fonts", "a", "Cached")
        // Seeds the shared cache under the id requestFont will compute for this single request, so
        // the blocking fetch can return without any provider.
        FontWorker.typefaceCache.put(FontWorker.createCacheId(0, listOf(cached)), Typeface.MONOSPACE)
        val cb = RecordingCallback()
        assertSame(Typeface.MONOSPACE, fetch(cached, true, -1, cb))
        val missing = FontRequest("no.such.provider", "p", "Missing")
        assertNull(fetch(missing, true, -1, cb))
        // Both the blocking call and the non-blocking call with timeout 0 return null for the
        // unknown provider.
        assertNull(fetch(missing, false, 0, cb))
        val end = System.currentTimeMillis() + 5000
        // Callbacks arrive through the main looper, so it is idled for at most five seconds until
        // three events exist.
        while (cb.events.size < 3 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        // Expected order: the cache hit, then -1 for each failed request.
        assertEquals(listOf<Any?>(Typeface.MONOSPACE, -1, -1), cb.events)
        // Passing two requests at once is rejected.
        assertThrows(IllegalArgumentException::class.java) {
            requestFont(context, listOf(cached, missing), 0, true, -1, Handler(Looper.getMainLooper()), cb)
        }
    }
}
