/*
 * Tests DualRoleDispatcher, one class whose constructor arguments and integer kind select a role,
 * with first and second holding that role's state. Each test builds a dispatcher for a single role
 * and drives it only through the methods that role uses, checking replies, callbacks, logs or the
 * contents of first and second. The default-kind test swaps the global QuirkSet.current and
 * restores it in finally, so the change does not leak into other tests.
 */
package camera.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.ServiceInfo
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import org.robolectric.RuntimeEnvironment
import batching.ContentSpec
import batching.ItemBatch
import bridge.MessageEndpoint
import clocks.ClockVariant
import collection.GrowableVector
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import contexts.ContextBundle
import empties.NoElements
import empties.NoEntries
import fonts.FontRequestCallback
import geometry.EdgeValues
import host.EngineHost
import input.MotionEventKey
import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import keyboard.KeyMessageChannel
import links.ProcessorLink
import listeners.CallbackList
import mapping.MappingContext
import node.LayoutItem
import node.OrderedNodeSet
import node.RefreshableNode
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import pipeline.WrappedCaptureSession
import processing.OutputConfig
import processing.OutputConsumer
import processing.OutputReceiver
import processing.ProcessedOutput
import quirks.QuirkSet
import store.LocalStore
import store.StoreHelper
import threads.CameraThreads
import wiring.ContextInstance

@RunWith(RobolectricTestRunner::class)
class DualRoleDispatcherTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Nodes are marked attached because the depth-sorted sets refuse nodes that are not, as the
     * kind 19 test shows.
     */
    private fun attached(depth: Int) = LayoutItem(depth).apply { attached = true }

    @Test
    fun refreshTree_refreshesIdleChainAndClearsFlags() {
        val refreshed = ArrayList<Any?>()
        val root = attached(0).apply { refreshPending = true }
        root.nodes.head = RefreshableNode { refreshed.add(it) }.apply { coordinator = "root" }
        // The child is pending too, but its layout state of 3 keeps it from being refreshed.
        val child = attached(1).apply { refreshPending = true; layoutState.state = 3 }
        root.children().add(child)
        child.nodes.head = RefreshableNode { refreshed.add(it) }.apply { coordinator = "child" }
        DualRoleDispatcher.refreshTree(root)
        // Only the root's node is refreshed and receives its coordinator, yet both pending flags
        // are cleared.
        assertEquals(listOf<Any?>("root"), refreshed)
        assertFalse(root.refreshPending || child.refreshPending)
    }

    @Test
    fun invokeWithContextAndTransform_callStoredLambdas() {
        // The first lambda receives a MappingContext and the value, the third receives only the
        // value, and the kind 0 sits between them.
        val d = DualRoleDispatcher({ _: MappingContext, v: Any? -> "ctx:$v" }, 0, { v: Any? -> "t:$v" })
        assertEquals("ctx:1", d.invokeWithContext(MappingContext(), 1))
        assertEquals("t:2", d.transform(2))
    }

    @Test
    fun kind18_capsSevenItemsPerKey() {
        val d = DualRoleDispatcher(keys.KeySelector { (it as String).take(1) })
        // Nine items share the key "A", and one has the key "B".
        val batch = ItemBatch(MutableList<Any?>(9) { "A$it" }.apply { add("B") })
        d.rebuildCounts(batch)
        // Rebuilding keeps at most seven items per key in their original order, so A7 and A8 are
        // dropped and B stays.
        assertEquals(listOf("A0", "A1", "A2", "A3", "A4", "A5", "A6", "B"), batch.items)
        // Keys are compared by first character only.
        assertTrue(d.isSameKey("A1", "A9"))
        assertFalse(d.isSameKey("A1", "B"))
    }

    @Test
    fun kind15_sendsKeyEventMapAndReportsReply() {
        val messenger = EngineHost.Messenger()
        var sent: JSONObject? = null
        // The fake engine handler decodes the UTF-8 JSON message and replies with handled set to
        // true every time.
        messenger.setMessageHandler("flutter/keyevent") { bytes, reply ->
            sent = JSONObject(Charsets.UTF_8.decode(bytes!!).toString())
            reply.reply(java.nio.ByteBuffer.wrap("{\"handled\":true}".toByteArray()))
        }
        val d = DualRoleDispatcher(KeyMessageChannel(messenger))
        val handled = ArrayList<Boolean>()
        d.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)) { handled.add(it) }
        // A key-down of A is sent as a keydown with the android keymap and the platform key code
        // 29.
        assertEquals(listOf("keydown", "android", 29), listOf(sent!!["type"], sent!!["keymap"], sent!!["keyCode"]))
        sent = null
        // This constructor builds an event that carries characters. It sends no message and
        // reports false to its callback.
        d.sendKeyEvent(KeyEvent(0L, "ab", 0, 0)) { handled.add(it) }
        assertNull(sent)
        // The first callback gets the engine's true answer, and the second gets false.
        assertEquals(listOf(true, false), handled)
    }

    @Test
    fun kind19_depthSortedAddRemove() {
        val set = DualRoleDispatcher(19)
        val node = attached(1)
        set.add(node)
        assertTrue(set.remove(node))
        // Removing the same node a second time finds nothing.
        assertFalse(set.remove(node))
        // A node that is not marked attached is refused.
        assertThrows(IllegalStateException::class.java) { set.add(LayoutItem(0)) }
        assertEquals("[]", set.toString())
    }

    @Test
    fun kind20_pairOfSets() {
        val sets = DualRoleDispatcher(20)
        // isNotEmpty reports false while both sets are empty.
        assertFalse(sets.isNotEmpty())
        val n = attached(0)
        val m = attached(1)
        sets.addNode(n, true)
        sets.addNode(m, false)
        // A node can sit in both sets: adding n to the false set leaves it in the true set as
        // well.
        sets.addNode(n, false)
        assertEquals(listOf(true, false, true), listOf(sets.contains(n, true), sets.contains(m, true), sets.contains(m, false)))
        // The false-keyed set, reached through second twice, holds m and n.
        assertEquals(2, ((sets.second as DualRoleDispatcher).second as OrderedNodeSet).size)
        assertTrue(sets.isNotEmpty())
    }

    @Test
    fun kind21_holdsSpecAsState() {
        val spec = ContentSpec("text")
        assertSame(spec, DualRoleDispatcher(LayoutItem(0), spec).currentSpec())
    }

    @Test
    fun kind4_findsBackendFactoryFromMetadata() {
        // With no service metadata registered, no backend is found.
        assertNull(DualRoleDispatcher(context).findBackendFactory("cct"))
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = TransportBackendDiscovery::class.java.name
            // The metadata key names the factory class, and its value lists backend names
            // separated by commas; the blank entry is skipped.
            metaData = Bundle().apply { putString("backend:" + CctBackendFactory::class.java.name, "cct, ,x") }
        })
        val d = DualRoleDispatcher(context)
        assertTrue(d.findBackendFactory("x") is CctBackendFactory)
        assertNull(d.findBackendFactory("y"))
        // Both listed names map to the factory, while a name missing from the list returns null.
        assertEquals(setOf("cct", "x"), (d.second as Map<*, *>).keys)
    }

    private fun lastLog(tag: String) = ShadowLog.getLogsForTag(tag).last()

    @Test
    fun kind8_singleProcessorCallback() {
        val got = ArrayList<ProcessedOutput>()
        // Kind 8 wraps a consumer and a target config for a single processor node.
        val d = DualRoleDispatcher(MessageEndpoint(OutputConsumer { got.add(it) }), OutputConfig(2), 8)
        val out = ProcessedOutput(2, null)
        d.onSuccess(out)
        assertEquals(listOf(out), got)
        d.onFailure(CancellationException())
        // A cancellation is only logged at debug level.
        assertEquals(Log.DEBUG, lastLog("SurfaceProcessorNode").type)
        d.onFailure(RuntimeException())
        // Any other failure logs a message naming the config's target.
        assertEquals("Downstream node failed to provide Surface. Target: VIDEO_CAPTURE", lastLog("SurfaceProcessorNode").msg)
    }

    @Test
    fun kind9_dualProcessorCallback() {
        val got = ArrayList<ProcessedOutput>()
        val d = DualRoleDispatcher(ProcessorLink(OutputReceiver { got.add(it) }), OutputConfig(5), 9)
        d.onSuccess(ProcessedOutput(5, null))
        assertEquals(1, got.size)
        // Unlike kind 8, the dual node logs the failure message even for a cancellation.
        d.onFailure(CancellationException())
        assertEquals("Downstream node failed to provide Surface. Target: PREVIEW|IMAGE_CAPTURE", lastLog("DualSurfaceProcessorNode").msg)
        // Kind 9 needs a ProcessorLink, so a MessageEndpoint fails the cast when output arrives.
        assertThrows(ClassCastException::class.java) { DualRoleDispatcher(MessageEndpoint(null), OutputConfig(1), 9).onSuccess(got[0]) }
    }

    @Test
    fun kind6_fansOutSessionStateCallbacks() {
        val calls = ArrayList<String>()
        val cb = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) { calls.add("configured") }
            override fun onConfigureFailed(s: CameraCaptureSession) { calls.add("failed") }
            override fun onClosed(s: CameraCaptureSession) { calls.add("closed") }
        }
        // Each session event is forwarded to every callback in the list.
        val d = DualRoleDispatcher(WrappedCaptureSession(), 6, CallbackList(listOf(cb)))
        d.onConfigured("s")
        d.onConfigureFailed("s")
        d.onClosed("s")
        // Without a callback list the event is dropped, so calls still holds three entries.
        DualRoleDispatcher(6).onConfigured("s")
        assertEquals(listOf("configured", "failed", "closed"), calls)
        // Kind 7 nests a second dispatcher, and that dispatcher holds the CallbackList.
        assertTrue((DualRoleDispatcher(7).second as DualRoleDispatcher).second is CallbackList)
    }

    @Test
    fun deliver_typefaceOrStatusOnExecutor() {
        val events = ArrayList<Any?>()
        val cb = object : FontRequestCallback() {
            override fun onTypefaceRetrieved(typeface: android.graphics.Typeface?) { events.add(typeface) }
            override fun onTypefaceRequestFailed(reason: Int) { events.add(reason) }
        }
        // The executor runs tasks inline, so results are visible as soon as deliver returns.
        val d = DualRoleDispatcher(cb, 9, java.util.concurrent.Executor { it.run() })
        d.deliver(fonts.TypefaceResult(android.graphics.Typeface.SERIF, 0))
        // A null typeface with status -3 goes to the failure callback, along with that status.
        d.deliver(fonts.TypefaceResult(null, -3))
        assertEquals(listOf<Any?>(android.graphics.Typeface.SERIF, -3), events)
    }

    @Test
    fun kind17_opensCameraOnCameraThread() {
        val manager = context.getSystemService(CameraManager::class.java)
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        var opened: CameraDevice? = null
        // The camera threads use the main looper, so the open request stays queued until that
        // looper is idled.
        val d = DualRoleDispatcher(provision.InstanceProvider { manager }, CameraThreads(Looper.getMainLooper()))
        d.openCamera("0", object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { opened = camera }
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {}
        })
        // Idling the looper runs the posted open request and its onOpened callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", opened!!.id)
    }

    @Test
    fun kind5_buildsContextBundle() {
        val clock = ClockVariant(3)
        // Kind 5 gathers the context and the clock from two providers into a ContextBundle.
        val bundle = DualRoleDispatcher(ContextInstance(context), 5, ContextInstance(clock)).get() as ContextBundle
        assertSame(context, bundle.context)
        assertSame(clock, bundle.timing)
    }

    @Test
    fun otherKinds_buildNewLocalStoreEachCall() {
        val helper = StoreHelper(context, null)
        val d = DualRoleDispatcher(ContextInstance(helper), 0, ContextInstance("pkg"))
        val store = d.get() as LocalStore
        // get builds a new store on every call.
        assertNotSame(store, d.get())
        // The store receives one clock of kind 4 and one of kind 3.
        assertEquals(listOf(4, 3), listOf(store.wallClock.kind, store.monotonicClock.kind))
        assertSame(helper, store.helper)
        // The first provider must yield a StoreHelper, so a String fails the cast.
        assertThrows(ClassCastException::class.java) { DualRoleDispatcher(ContextInstance("x"), 0, ContextInstance("p")).get() }
    }

    /**
     * toString prints the lower and upper EdgeValues inside a Bounds wrapper.
     */
    @Test
    fun kind12_describesBounds() =
        assertEquals("Bounds{lower=EdgeValues(left=1, top=2, right=3, bottom=4) upper=EdgeValues(left=5, top=6, right=7, bottom=8)}",
            DualRoleDispatcher(EdgeValues(1, 2, 3, 4), 12, EdgeValues(5, 6, 7, 8)).toString())

    @Suppress("UNCHECKED_CAST")
    @Test
    fun kind16_pollsMotionEventById() {
        val d = DualRoleDispatcher(16)
        // first holds the events by id, and second holds the pending ids in a priority queue.
        val events = d.first as LongSparseArray<MotionEvent>
        for (id in longArrayOf(1, 3, 5)) {
            events.put(id, MotionEvent.obtain(0, id, MotionEvent.ACTION_MOVE, 0f, 0f, 0))
            (d.second as PriorityQueue<Long>).add(id)
        }
        // Polling id 3 returns its event and also drains the older id 1 from the queue, leaving
        // only 5 there.
        assertEquals(3L, d.pollMotionEvent(MotionEventKey(3))!!.eventTime)
        assertEquals(listOf(5L), (d.second as PriorityQueue<Long>).toList())
        // No event has id 4, so nothing is returned.
        assertNull(d.pollMotionEvent(MotionEventKey(4)))
        // Only one event is still stored, so the drained events were discarded.
        assertEquals(1, events.size())
    }

    @Test
    fun presetKinds_holdTheirValues() {
        // Kinds 25, 13 and 27 take no arguments and start with fixed contents.
        assertTrue(DualRoleDispatcher(25).first is GrowableVector<*>)
        assertSame(NoElements, DualRoleDispatcher(13).first)
        assertSame(NoEntries, DualRoleDispatcher(13).second)
        assertNull(DualRoleDispatcher(27).first ?: DualRoleDispatcher(27).second)
    }

    @Test
    fun defaultKind_looksUpQuirks() {
        // QuirkSet.current is global, so it is saved here and restored in finally.
        val saved = QuirkSet.current
        // Before the test's quirk is installed, the lookup finds nothing.
        assertNull(DualRoleDispatcher(0).second)
        val quirk = PreviewGreenTintQuirk()
        QuirkSet.current = QuirkSet(listOf(quirk))
        try {
            val d = DualRoleDispatcher(0)
            assertNull(d.first)
            // Kind 0 looks the quirk up in the current set and stores it in second, leaving first
            // null.
            assertSame(quirk, d.second)
        } finally {
            QuirkSet.current = saved
        }
    }
}
