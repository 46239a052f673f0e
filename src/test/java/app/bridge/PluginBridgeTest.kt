/*
 * Exercises PluginBridge, one class whose constructor arguments decide the role it plays, under
 * Robolectric so the application context, Android views and the shared TransportHost are
 * available. Several constructors take an integer beside their collaborators, and
 * presetStateByKind shows that integer alone choosing the initial target or delegate. Each test
 * wraps a real collaborator, such as an image reader, edit buffer, serializer holder, stream-spec
 * registry, logging transport, pair of view controllers, camera handle, word-boundary helper or
 * capture node. It then makes one call and checks either the returned value or the state left in
 * the bridge's delegate, its target or the collaborator.
 */
package app.bridge

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CaptureRequest as CR
import android.util.Range
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import capture.*
import channels.ChannelHandle
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.play_billing.*
import common.BaseImageReader
import control.*
import core.*
import dispatch.*
import editing.*
import emoji.*
import handlers.HandlerAdapter
import holders.Holder
import imageinfo.ImageInfoRecord
import io.flutter.plugin.platform.r_2
import io.flutter.plugin.platform.s_2
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.e_2
import metadata.CameraProperties
import modes.KindHolder
import nodes.CaptureNodeState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platformviews.*
import runtime.TransportHost
import segments.TextSupport
import serialerrors.DuplicateSerializerException
import serialization.Serializer
import state.States
import tasks.CompletionSource
import textrange.StyledText
import util.Utils
import widgets.TextInput

@RunWith(RobolectricTestRunner::class)
class PluginBridgeTest {
    /**
     * A getter rather than a stored value, so each use fetches the current Robolectric application
     * instead of one captured when the test instance was built.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Decodes every payload TransportHost has delivered into a String, in the order delivered()
     * lists them. Earlier sends in the same test stay in that list, so callers compare only last()
     * or a size taken just before.
     */
    private fun sent() = TransportHost.get().delivered().map { String(it.payload) }

    /**
     * Builds two controllers that each already hold one view: id 7 made through r.q and id 3 made
     * through s.w. Tests can then check which controller a per-view call reaches by id. This r_2
     * gets null as its second argument, and controllerWidePlatformViewSettings shows
     * isSurfaceControlEnabled changing once a FlutterJNI is passed there instead.
     */
    private fun views(): Triple<PluginBridge, s_2, r_2> {
        val s = s_2(ctx)
        val r = r_2(ctx, null)
        r.q.createPlatformView(CreationRequest(7, "t", 10.0, 10.0, 0))
        s.w.createForTextureLayer(CreationRequest(3, "t", 10.0, 10.0, 0))
        return Triple(PluginBridge(s, 0, r), s, r)
    }

    @Test
    fun presetStateByKind() {
        // The int argument alone fixes the initial state: 13 gives a ReentrantLock target, 18 a
        // KindHolder whose kind is 29, 26 a States.Cell holding false, and 0 leaves the delegate
        // as an empty map that later tests fill by casting.
        assertTrue(PluginBridge(13).target is ReentrantLock)
        assertEquals(29, (PluginBridge(18).target as KindHolder).kind)
        assertEquals(false, (PluginBridge(26).target as States.Cell).value)
        assertEquals(emptyMap<Any, Any>(), PluginBridge(0).delegate)
    }

    @Test
    fun plainHolderConstructors() {
        // A String is wrapped as the value of a States.Cell delegate. A registry.Source makes the
        // delegate another PluginBridge whose target is a ReentrantLock.
        assertEquals("v", (PluginBridge("v").delegate as States.Cell).value)
        assertTrue((PluginBridge(registry.Source()).delegate as PluginBridge).target is ReentrantLock)
    }

    @Test
    fun imageReaderPassThrough() {
        // Width, height, format and max-images are read straight from the wrapped reader. The
        // listener is handed the bridge itself, not the inner reader. Runnable::run as the
        // executor delivers inline, so the assertion can follow reader.onImage directly.
        val reader = BaseImageReader(640, 480, 35, 4)
        val bridge = PluginBridge(reader)
        assertEquals(listOf(640, 480, 35, 4), listOf(bridge.getWidth(), bridge.getHeight(), bridge.getImageFormat(), bridge.getMaxImages()))
        var source: ImageSource? = null
        bridge.setOnImageAvailableListener({ source = it }, Runnable::run)
        reader.onImage(CameraImage(640, 480, 1))
        assertSame(bridge, source)
    }

    @Test
    fun acquireImageTaggedWithPendingJob() {
        val reader = BaseImageReader(640, 480, 35, 4)
        val bridge = PluginBridge(reader)
        // A pending CaptureJob in the delegate tags the next acquired image: its key "K" is paired
        // with the 7 from its list, giving TagMap {K=7} beside the image's timestamp 123.
        bridge.delegate = CaptureJob(1, "K", listOf(7))
        // A null image comes back as null and does not use up the pending job, as the tagged image
        // acquired next shows.
        assertNull(bridge.wrapImage(null))
        reader.onImage(CameraImage(640, 480, 123))
        val image = bridge.acquireLatestImage()!!
        assertEquals(ImageInfoRecord(null, TagMap(mapOf("K" to 7)), 123), image.getImageInfo().record)
        // One image consumes the job: the delegate is cleared, so the following image from
        // acquireNextImage carries TagMap.EMPTY.
        assertNull(bridge.delegate)
        reader.onImage(CameraImage(640, 480, 124))
        assertEquals(TagMap.EMPTY, bridge.acquireNextImage()!!.getImageInfo().getTagBundle())
    }

    @Test
    fun applyEditCommandBatch() {
        // Selecting 3..7 in the five-character "hello", whose previous selection was the reversed
        // TextRange(4, 1), comes back as TextRange(5, 3), so the 7 past the text's end does not
        // reach the result.
        val previous = EditorValue(StyledText("hello", null), Utils.textRange(4, 1), null)
        val bridge = PluginBridge(previous, 0, EditBuffer("hello", 0, 0))
        val value = bridge.applyCommands(listOf(SetSelectionCommand(3, 7)))
        assertEquals(Utils.textRange(5, 3), value.selection)
        // An empty batch just reports the buffer's current state, so the selection left by the
        // previous batch is still there.
        assertEquals(Utils.textRange(5, 3), bridge.applyCommands(emptyList<Any>()).selection)
        // A buffer holding "hi" with its selection at 5 makes the commit fail. The
        // RuntimeException's message gives the buffer's length, composition and selection, then
        // each command of the batch on a line starting " > ".
        val failing = PluginBridge(previous, 0, EditBuffer("hi", 5, 5))
        val error = assertThrows(RuntimeException::class.java) { failing.applyCommands(listOf(CommitTextCommand("x"))) }
        assertEquals(
            "Error while applying EditCommand batch to buffer (length=2, composition=null, selection=TextRange(5, 5)):\n > CommitTextCommand(text=x)",
            error.message
        )
    }

    @Test
    fun polymorphicSerializerRegistration() {
        // Adding the same subclass with the same serializer twice registers it once. buildTo fills
        // two maps under the base class: subclass to serializer, and serializer name to
        // serializer. Against that filled holder, a different serializer for an already registered
        // subclass raises DuplicateSerializerException, and a new subclass reusing the name "a"
        // raises IllegalArgumentException.
        val base = e_2(Any::class.java)
        val a = e_2(String::class.java)
        val ser = Serializer("a")
        val holder = Holder()
        PluginBridge(base).apply { addSubclass(a, ser); addSubclass(a, ser) }.buildTo(holder)
        assertEquals(mapOf(a to ser), holder.polymorphicSerializers[base])
        assertEquals(mapOf("a" to ser), holder.polymorphicNames[base])
        val other = PluginBridge(base).apply { addSubclass(a, Serializer("b")) }
        assertThrows(DuplicateSerializerException::class.java) { other.buildTo(holder) }
        val clash = PluginBridge(base).apply { addSubclass(e_2(Int::class.java), Serializer("a")) }
        assertThrows(IllegalArgumentException::class.java) { clash.buildTo(holder) }
    }

    @Test
    fun suggestStreamSpecsForNewUseCase() {
        // The camera lists two sizes for the format value the use case asks for, and the registry
        // entry for camera "0" is put in place before the bridge is built. The registry is set as
        // the delegate after construction.
        val sizes = mapOf(34 to listOf(Size(1920, 1080), Size(640, 480)))
        val info = CameraDetails("0", Rect(0, 0, 4000, 3000), sizes)
        val registry = CombinationRegistry()
        registry.combinations["0"] = SupportedCombination("0", sizes, Size(2400, 1080), emptyList(), false, false)
        val useCase = CameraUseCase(UseCaseSettings(1, 34, emptyMap()))
        val bridge = PluginBridge(ConfigFactory(emptyMap())).apply { delegate = registry }
        val result = bridge.getSuggestedStreamSpecifications(
            0, info, arrayListOf(useCase), arrayListOf<Any>(), CameraConfiguration(emptyMap()), Range(30, 30), false
        )!!
        // The new use case is given 640x480 with SDR and the requested 30..30 range and no further
        // value, and the result reports 60 as the maximum supported frame rate.
        assertEquals(60, result.maxSupportedFrameRate)
        assertEquals(mapOf(useCase to StreamSpec(Size(640, 480), ColorRange.SDR, Range(30, 30), null)), result.specs)
        val attached = CameraUseCase(UseCaseSettings(1, 34, emptyMap()))
        // A use case in the attached list that carries no stream spec is rejected with
        // IllegalStateException.
        val error = assertThrows(IllegalStateException::class.java) {
            bridge.getSuggestedStreamSpecifications(0, info, arrayListOf<Any>(), arrayListOf(attached), CameraConfiguration(emptyMap()), Range(30, 30), false)
        }
        assertEquals("Attached stream spec cannot be null for already attached use cases.", error.message)
        // An attached use case whose settings set OPTION_SESSION_TYPE to 1, next to a new use case
        // without that option, fails the rule that once any session type is high-speed all must
        // be.
        val highSpeed = UseCaseSettings(1, 34, mapOf(UseCaseSettings.OPTION_SESSION_TYPE to 1))
        val spec = StreamSpec(Size(640, 480), ColorRange.SDR, Range(30, 30), null)
        val mixed = assertThrows(IllegalStateException::class.java) {
            bridge.getSuggestedStreamSpecifications(
                0, info, arrayListOf(useCase), arrayListOf(CameraUseCase(highSpeed, spec, Size(640, 480))), CameraConfiguration(emptyMap()), Range(30, 30), false
            )
        }
        assertEquals("All sessionTypes should be high-speed when any of them is high-speed", mixed.message)
        // An attached SharedStreamUseCase keeps its existing spec, which is returned unchanged in
        // the result.
        val shared = sharing.SharedStreamUseCase(useCase.currentConfig, listOf(useCase), spec, Size(640, 480))
        val sharedResult = bridge.getSuggestedStreamSpecifications(
            0, info, arrayListOf<Any>(), arrayListOf(shared), CameraConfiguration(emptyMap()), Range(30, 30), false
        )!!
        assertEquals(mapOf(shared to spec), sharedResult.specs)
    }

    @Test
    fun failPendingWithStatus() {
        // The delegate maps completion sources to a flag and the target maps pending results to a
        // flag. With false, only sources flagged true fail, with an ApiFailure carrying the status
        // code 8. The other source and the pending result stay untouched until the call with true
        // fails them with 9.
        val bridge = PluginBridge(0)
        val flagged = CompletionSource<Any?>()
        val other = CompletionSource<Any?>()
        @Suppress("UNCHECKED_CAST")
        (bridge.delegate as MutableMap<Any?, Any?>).putAll(mapOf(flagged to true, other to false))
        val pending = BasePendingResult()
        @Suppress("UNCHECKED_CAST")
        (bridge.target as MutableMap<Any?, Any?>)[pending] = false
        bridge.failPending(false, Status(8, "x"))
        assertEquals(8, (flagged.task.exception as apierrors.ApiFailure).status.statusCode)
        assertFalse(other.task.isComplete); assertNull(pending.failure)
        bridge.failPending(true, Status(9, "y"))
        assertEquals(9, pending.failure!!.statusCode)
        assertEquals(9, (other.task.exception as apierrors.ApiFailure).status.statusCode)
    }

    @Test
    fun dropCompletionSourceOnComplete() {
        // A bridge built from the source, 0 and the owner serves as the task's completion
        // listener. Completing the task removes the source from the owner's delegate map, leaving
        // the map empty.
        val owner = PluginBridge(0)
        val source = CompletionSource<Any?>()
        @Suppress("UNCHECKED_CAST")
        (owner.delegate as MutableMap<Any?, Any?>)[source] = true
        source.task.addOnCompleteListener(PluginBridge(source, 0, owner))
        source.trySetResult(1)
        assertEquals(emptyMap<Any, Any>(), owner.delegate)
    }

    @Test
    fun billingLoggerTransportSetup() {
        // Built from a context and an o3_2, the bridge's delegate is a LogTransport that starts
        // enabled and whose transport uses the "proto" encoding.
        val transport = PluginBridge(ctx, o3_2()).delegate as LogTransport
        assertFalse(transport.disabled)
        assertEquals(encoding.EncodingName("proto"), transport.transport!!.encoding)
    }

    @Test
    fun logFailureWithStickyCodeAndElapsedTime() {
        // The failure is sent wrapped in a w3_2 with an o3_2 carrying code 5 and elapsed time
        // 1200. Afterwards the held o3_2 keeps code 5 but has its elapsed time reset to 0, so only
        // the code carries over to later events.
        val bridge = PluginBridge(ctx, o3_2())
        bridge.logFailure(e3_2(), 5, 1200L)
        assertEquals(w3_2(o3_2(5, 1200L), e3_2()).toString(), sent().last())
        assertEquals(o3_2(5, 0L), bridge.target)
    }

    @Test
    fun logFailureWithDetailsFlag() {
        // The boolean overload adds details u3(true) to the event and sends it with the bridge's
        // own o3_2(2).
        val bridge = PluginBridge(ctx, o3_2(2))
        bridge.logFailure(e3_2(), 0L, true)
        assertEquals(w3_2(o3_2(2), e3_2(details = u3(true))).toString(), sent().last())
    }

    @Test
    fun logOtherEventTypes() {
        val bridge = PluginBridge(ctx, o3_2(1))
        // logEvent wraps any event with the held o3_2. A null event sends nothing, which is
        // checked by comparing the delivered count taken before the call.
        bridge.logEvent(k3_2(4))
        assertEquals(w3_2(o3_2(1), k3_2(4)).toString(), sent().last())
        val count = sent().size
        bridge.logEvent(null as a4_2?)
        assertEquals(count, sent().size)
    }

    @Test
    fun sendEventWithExplicitInfo() {
        val bridge = PluginBridge(ctx, o3_2())
        // sendSuccess uses the o3_2 passed in here, not the one held since construction.
        bridge.sendSuccess(h3_2(1), o3_2(3))
        assertEquals(w3_2(o3_2(3), h3_2(1)).toString(), sent().last())
    }

    @Test
    fun routePerViewCommandsToOwner() {
        // Ids 7 and 3 live in different controllers, so dispose reaches only the owner of each id:
        // disposing 7 leaves view 3 in s until it is disposed in turn.
        val (bridge, s, r) = views()
        bridge.dispose(7)
        assertNull(r.i(7))
        assertNotNull(s.i(3))
        bridge.dispose(3)
        assertNull(s.i(3))
    }

    @Test
    fun resizeIgnoredForDelegateOwnedViews() {
        val (bridge, _, _) = views()
        // Only the view created through s (id 3) has its resize callback run. The request for id 7
        // returns without invoking the callback at all.
        val resized = ArrayList<Int>()
        bridge.resize(ResizeRequest(7, 20.0, 30.0)) { w, _ -> resized.add(w) }
        bridge.resize(ResizeRequest(3, 20.0, 30.0)) { _, _ -> resized.add(3) }
        assertEquals(listOf(3), resized)
    }

    @Test
    fun createPlatformViews() {
        val (bridge, s, r) = views()
        // createForTextureLayer returns 1 and places view 4 in s, while createPlatformView places
        // view 5 in r.
        assertEquals(1L, bridge.createForTextureLayer(CreationRequest(4, "t", 1.0, 1.0, 0)))
        bridge.createPlatformView(CreationRequest(5, "t", 1.0, 1.0, 0))
        assertNotNull(s.i(4))
        assertNotNull(r.i(5))
    }

    @Test
    fun lookUpViewAndMode() {
        // Ids 7 and 3 come from different controllers, so these checks cover both of the bridge's
        // lookup paths.
        val (bridge, s, r) = views()
        assertSame(r.i(7), bridge.i(7))
        assertSame(s.i(3), bridge.i(3))
        assertFalse(bridge.s(7))
        assertTrue(bridge.s(3))
    }

    @Test
    fun controllerWidePlatformViewSettings() {
        val (bridge, s, r) = views()
        val a11y = io.flutter.view.k_2()
        bridge.b(a11y)
        assertSame(a11y, s.i.a)
        assertSame(a11y, r.h.a)
        bridge.y()
        assertNull(r.h.a)
        bridge.synchronizeToNativeViewHierarchy(true)
        assertTrue(s.r)
        // isSurfaceControlEnabled is false for the r_2 built with null, and true once the r_2 is
        // given a FlutterJNI constructed with true.
        assertFalse(bridge.isSurfaceControlEnabled())
        val jni = io.flutter.embedding.engine.FlutterJNI(true)
        assertTrue(PluginBridge(s, 0, r_2(ctx, jni)).isSurfaceControlEnabled())
    }

    @Test
    fun zoomRangeAndCropRegion() {
        // The minimum and maximum zoom come straight from the Range. The crop region is the active
        // array size read from the camera properties, and without that entry getCropSensorRegion
        // throws NullPointerException instead of returning null.
        val handle = CameraHandle(CameraProperties(mapOf(CC.SENSOR_INFO_ACTIVE_ARRAY_SIZE to Rect(0, 0, 40, 30))))
        val bridge = PluginBridge(handle, 0, Range(1.0f, 8.0f))
        assertEquals(listOf(1.0f, 8.0f), listOf(bridge.getMinZoomRatio(), bridge.getMaxZoomRatio()))
        assertEquals(Rect(0, 0, 40, 30), bridge.getCropSensorRegion())
        val empty = PluginBridge(CameraHandle(CameraProperties(emptyMap())), 0, Range(1.0f, 8.0f))
        assertThrows(NullPointerException::class.java) { empty.getCropSensorRegion() }
    }

    @Test
    fun applyZoomRatio() {
        // With CONTROL_AVAILABLE_SETTINGS_OVERRIDES present, applying the upper bound 8.0 writes
        // both CONTROL_ZOOM_RATIO and CONTROL_SETTINGS_OVERRIDE set to 1, while 8.5, above the
        // range, throws IllegalStateException.
        val handle = CameraHandle(CameraProperties(mapOf(CC.CONTROL_AVAILABLE_SETTINGS_OVERRIDES to intArrayOf(1))))
        val bridge = PluginBridge(handle, 0, Range(1.0f, 8.0f))
        val result = bridge.applyZoom(8.0f, RequestControl())!!
        assertEquals(mapOf(CR.CONTROL_ZOOM_RATIO to 8.0f, CR.CONTROL_SETTINGS_OVERRIDE to 1), result.value)
        assertThrows(IllegalStateException::class.java) { bridge.applyZoom(8.5f, RequestControl()) }
    }

    @Test
    fun resetZoomParameters() {
        val control = RequestControl()
        // resetZoom drops the zoom ratio and settings-override entries and keeps unrelated ones
        // such as the AE mode.
        control.setParameters(mapOf(CR.CONTROL_ZOOM_RATIO to 2.0f, CR.CONTROL_SETTINGS_OVERRIDE to 1, CR.CONTROL_AE_MODE to 1), RequestPriority.DEFAULT)
        assertEquals(mapOf(CR.CONTROL_AE_MODE to 1), PluginBridge(0, false).resetZoom(control)!!.value)
    }

    @Test
    fun wordStartBoundaries() {
        // In "ab cd" the word starts are 0 and 3: from 0 the next start is 3, from 3 there is none
        // (-1), and before 5 the start is 3. Offset 9, past the text, throws
        // IllegalArgumentException.
        val bridge = PluginBridge("ab cd", 0, TextSupport("ab cd"))
        assertEquals(listOf(3, -1, 3), listOf(bridge.nextStartBoundary(0), bridge.nextStartBoundary(3), bridge.previousStartBoundary(5)))
        assertThrows(IllegalArgumentException::class.java) { bridge.nextStartBoundary(9) }
    }

    @Test
    fun wordEndBoundaries() {
        val bridge = PluginBridge("ab cd", 0, TextSupport("ab cd"))
        // The word ends are 2 and 5: after 0 comes 2, after 3 comes 5, before 5 comes 2, and
        // before 2 there is none (-1).
        assertEquals(listOf(2, 5), listOf(bridge.nextEndBoundary(0), bridge.nextEndBoundary(3)))
        assertEquals(listOf(2, -1), listOf(bridge.previousEndBoundary(5), bridge.previousEndBoundary(2)))
    }

    @Test
    fun captureNodeRequestFailure() {
        // A failure for job 8, which is not the node's current request, leaves job 9 current. A
        // failure for job 9 clears the node's current request and also the pending job held by the
        // reader bridge.
        val job = CaptureJob(9, "K", listOf(1))
        val reader = PluginBridge(BaseImageReader(1, 1, 35, 1)).apply { delegate = job }
        val node = CaptureNodeState(job, reader)
        PluginBridge(CaptureJob(8, "K", listOf(1)), 1, node).onFailure(RuntimeException())
        assertSame(job, node.currentRequest)
        PluginBridge(job, 1, node).onFailure(RuntimeException())
        assertNull(node.currentRequest)
        assertNull(reader.delegate)
    }

    @Test
    fun captureRunnerRequestFailure() {
        // The failure is reported with request id 4 taken from the settings' CAPTURE_CONFIG_ID_KEY
        // tag, code 2 and the original cause, and exactly one of the two queued manager tasks
        // runs. Once the request state is aborted, a second failure reports nothing and runs no
        // further task.
        val errors = ArrayList<CaptureError>()
        val runner = CaptureRunner(CaptureCallbacks { errors.add(it) })
        val settings = arrayListOf(CaptureSettings(TagMap(mapOf("CAPTURE_CONFIG_ID_KEY" to 4))))
        val state = RequestState()
        var next = 0
        repeat(2) { runner.manager.add { next++ } }
        val error = RuntimeException()
        PluginBridge(PluginBridge(settings, 0, state), 0, runner).onFailure(error)
        assertEquals(4, errors[0].requestId)
        assertEquals(2, errors[0].failure.code)
        assertSame(error, errors[0].failure.cause)
        state.aborted = true
        PluginBridge(PluginBridge(settings, 0, state), 0, runner).onFailure(error)
        assertEquals(listOf(1, 1), listOf(errors.size, next))
    }

    @Test
    fun bindPluginHostToChannel() {
        val channel = ChannelHandle()
        // Building from a PluginHost and a channel installs a HandlerAdapter on the channel whose
        // owner is the new bridge.
        val bridge = PluginBridge(plugin.PluginHost(), channel)
        assertSame(bridge, (channel.handler as HandlerAdapter).owner)
    }

    @Test
    fun textInputChannelSetup() {
        val channel = ChannelHandle()
        val view = View(ctx)
        // The text-input constructor sets the bridge itself as the channel handler and turns off
        // automatic handwriting on the view.
        val bridge = PluginBridge(view, ctx.getSystemService(InputMethodManager::class.java)!!, channel)
        assertSame(bridge, channel.handler)
        assertFalse(view.isAutoHandwritingEnabled)
    }

    @Test
    fun enableEmojiProcessingOnEditText() {
        // Creating a second bridge for another TextInput leaves WatcherEditableFactory.instance as
        // the same object. The first bridge's delegate is an EmojiWatcher whose change count rises
        // by one for a single setText.
        val input = TextInput(ctx)
        val bridge = PluginBridge(input)
        val factory = WatcherEditableFactory.instance
        PluginBridge(TextInput(ctx))
        assertSame(factory, WatcherEditableFactory.instance)
        val watcher = bridge.delegate as EmojiWatcher
        val before = watcher.changes
        input.setText("x")
        assertEquals(before + 1, watcher.changes)
    }
}
