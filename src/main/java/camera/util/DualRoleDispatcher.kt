/*
 * A single class plays many unrelated roles, chosen by the integer kind that each constructor
 * fixes together with the two untyped slots first and second. Each method casts those slots to the
 * types its role expects, so a method called on an instance built for another role fails with a
 * ClassCastException. Some roles nest instances: kind 20 holds two kind-19 node sets, which
 * addNode, contains and isNotEmpty combine, and kind 7 holds a kind-6 instance. One role caches
 * lazily in second: findBackendFactory fills it with a name-to-class map on its first call. The
 * companion's refreshTree walks a layout tree recursively and clears each node's refresh flag.
 */
package camera.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.BaseBundle
import android.os.Build
import android.os.Trace
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import batching.BatchFilter
import batching.ContentSpec
import batching.ItemBatch
import bridge.MessageEndpoint
import clocks.ClockVariant
import collection.GrowableVector
import collection.ValueSource
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import contexts.ContextBundle
import diagnostics.Failures
import editing.EditOptions
import editing.EditSession
import empties.NoElements
import empties.NoEntries
import empties.NoItems
import exec.TaskExecutor
import factory.ObjectFactory
import fonts.FontRequestCallback
import future.ResultCallback
import future.TypefaceTask
import geometry.EdgeValues
import handlers.CallbackAdapter
import input.KeyEventHandler
import input.MotionEventKey
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import keyboard.KeyMessageChannel
import keys.KeySelector
import links.ProcessorLink
import listeners.CallbackList
import logging.Logger
import mapping.ContextMapper
import mapping.MappingContext
import modifier.ChainNode
import naming.TargetNames
import node.DelegatingItem
import node.LayoutItem
import node.NodeInitializers
import node.NodeOrderComparator
import node.NodeUtil
import node.OrderedNodeSet
import node.RefreshableNode
import overlay.OverlayController
import pipeline.SessionTracker
import pipeline.WrappedCaptureSession
import processing.OutputConfig
import processing.OutputConsumer
import processing.OutputReceiver
import processing.ProcessedOutput
import provision.InstanceProvider
import quirks.QuirkSet
import reply.ReplyBridge
import runtime.EqualityPolicies
import runtime.StateCreation
import runtime.ValueState
import shared.EventCallback
import state.StateHelpers
import store.LocalStore
import store.StoreHelper
import store.StoreSettings
import stream.CameraIds
import stream.StreamListener
import stream.StreamRegistry
import tasks.StatusTask
import text.CharacterMapper
import threads.CameraThreads
import timing.TimingSource
import typefaces.TypefaceResult
import wiring.ContextInstance

/**
 * Holds two values whose roles depend on [kind].
 */
class DualRoleDispatcher : ObjectFactory, ResultCallback, ContextMapper, KeyEventHandler, BatchFilter {

  companion object {
    @JvmField
    var instance: DualRoleDispatcher? = null

    /**
     * Clears the refresh flag on [node] and its subtree; a node in state 5 first
     * refreshes its chain nodes of kind 0x100.
     */
    @JvmStatic
    fun refreshTree(node: LayoutItem) {
      val layoutState = node.layoutState
      val layoutStatus = layoutState.state
      var i = 0
      // The chain is refreshed only for a node in state 5 that has neither pending flag set, is
      // not excluded and is eligible. Every other node only has its flag cleared, and its children
      // are still visited.
      if (layoutStatus == 5 && !layoutState.pendingPrimary && !layoutState.pendingSecondary &&
          !node.excluded && node.isEligible()) {
        val chain = node.nodes
        // The head's aggregate kind set covers the whole chain, so without bit 0x100 there is
        // nothing to refresh and the walk is skipped.
        if (((chain.head as ChainNode).aggregateChildKindSet and 0x100) != 0) {
          var current: ChainNode? = chain.head as ChainNode
          while (current != null) {
            if ((current.kindSet and 0x100) != 0) {
              // sequential is the node handled next, and list is a stack of pending nodes that is
              // created only when a delegating node has two or more matching delegates.
              var sequential: ChainNode? = current
              var list: GrowableVector<ChainNode>? = null
              while (sequential != null) {
                if (sequential is RefreshableNode) {
                  // 256 is the same bit as 0x100, so the coordinator is looked up for the kind
                  // being refreshed.
                  sequential.refresh(NodeUtil.coordinatorFor(sequential, 256))
                } else if ((sequential.kindSet and 0x100) != 0 && sequential is DelegatingItem) {
                  var delegate: ChainNode? = sequential.firstDelegate
                  var count = 0
                  // Example: delegates A (match), B (no match), C (match). A becomes sequential at
                  // count 1. At count 2, A is pushed, sequential is cleared and C is pushed, so
                  // both wait in list.
                  while (delegate != null) {
                    if ((delegate.kindSet and 0x100) != 0) {
                      count++
                      if (count == 1) {
                        sequential = delegate
                      } else {
                        if (list == null) {
                          list = GrowableVector(arrayOfNulls<ChainNode>(16))
                        }
                        if (sequential != null) {
                          list.add(sequential)
                          sequential = null
                        }
                        list.add(delegate)
                      }
                    }
                    delegate = delegate.child
                  }
                  // With exactly one matching delegate, sequential already points at it, so the
                  // loop goes on without taking from list.
                  if (count == 1) continue
                }
                // With zero or several matches, the next node comes from list; when this yields
                // null the inner walk ends.
                sequential = NodeUtil.popOrNull(list)
              }
            }
            // The walk stops once no later node in the chain carries the bit.
            if ((current.aggregateChildKindSet and 0x100) == 0) break
            current = current.child
          }
        }
      }
      // Every visited node has its flag cleared, whatever its state, and this happens before its
      // children are visited.
      node.refreshPending = false
      val children = node.children()
      val count = children.size
      // The do-while runs only when count is positive, so a leaf ends the recursion. Stack depth
      // grows with tree depth.
      if (count > 0) {
        val contents = children.content
        do {
          refreshTree(contents[i] as LayoutItem)
          i++
        } while (i < count)
      }
    }
  }

  /**
   * Set once per constructor; methods such as onSuccess, onFailure, get and toString branch on it.
   */
  val kind: Int

  var first: Any? = null

  var second: Any? = null

  constructor(kind: Int) {
    this.kind = kind
    // Kinds not listed here fall to the else branch. Kind 27 leaves both slots null.
    when (kind) {
      6 -> {
        first = WrappedCaptureSession()
        second = StateHelpers.wrap(NoItems)
      }
      7 -> {
        val tracker = SessionTracker()
        tracker.state = StateHelpers.wrap(NoItems)
        first = tracker
        // The nested instance is built as kind 6, so it gets its own wrapped session and state.
        second = DualRoleDispatcher(6)
      }
      13 -> {
        first = NoElements
        second = NoEntries
      }
      16 -> {
        first = LongSparseArray<MotionEvent>()
        second = PriorityQueue<Long>()
      }
      19 -> {
        // The set factory runs only on first access to the lazy, and that access is unsynchronized
        // (NONE).
        first = lazy(LazyThreadSafetyMode.NONE, NodeInitializers.setFactory)
        second = OrderedNodeSet(NodeOrderComparator(1))
      }
      20 -> {
        // Both halves are kind-19 instances, whose second slot is the OrderedNodeSet that addNode,
        // contains and isNotEmpty reach through them.
        first = DualRoleDispatcher(19)
        second = DualRoleDispatcher(19)
      }
      23 -> {
        first = GrowableVector(arrayOfNulls<LayoutItem>(16))
      }
      25 -> {
        first = GrowableVector(arrayOfNulls<Reference<*>>(16))
        second = ReferenceQueue<Any>()
      }
      27 -> {
      }
      else -> {
        // Either lookup may yield null, which the nullable casts allow.
        first = QuirkSet.current.lookup(
            ImageCaptureFailedForSpecificCombinationQuirk::class.java,
        ) as ImageCaptureFailedForSpecificCombinationQuirk?
        second = QuirkSet.current.lookup(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun invokeWithContext(context: MappingContext, value: Any?): Any? {
    // Works only when the instance was built with a two-argument function in first, for example
    // through the generic constructor.
    return (first as (MappingContext, Any?) -> Any?)(context, value)
  }

  /**
   * Output callbacks rely on this layout: onFailure reads first as the OutputConfig and onSuccess
   * reads second.
   */
  constructor(target: Any?, config: OutputConfig, kind: Int) {
    this.kind = kind
    this.second = target
    this.first = config
  }

  @Suppress("UNCHECKED_CAST")
  override fun transform(value: Any?): Any? {
    // second must be a one-argument function, or the cast fails.
    return (second as (Any?) -> Any?)(value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun rebuildCounts(messages: ItemBatch) {
    // The map is reused across calls and cleared first, so the counts reflect only this batch.
    val counts = second as LinkedHashMap<Any?, Int>
    counts.clear()
    val iterator = messages.items.iterator()
    while (iterator.hasNext()) {
      val item = iterator.next()
      val key = (first as KeySelector).keyOf(item)
      val used = counts[key] ?: 0
      // At most seven items per key are kept.
      if (used == 7) {
        // Removal goes through the iterator and changes messages.items in place. Example: nine
        // items with key K keep the first seven and drop the eighth and ninth, and the order of
        // the kept items is unchanged.
        iterator.remove()
        continue
      }
      counts[key] = used + 1
    }
  }

  override fun isSameKey(first: Any?, other: Any?): Boolean {
    // The parameter named first shadows the field, so the selector is read through this.first. The
    // keys are compared with equals, so two null keys match.
    val selector = this.first as KeySelector
    return selector.keyOf(first) == selector.keyOf(other)
  }

  override fun sendKeyEvent(event: KeyEvent, callback: EventCallback) {
    val action = event.action
    // Other actions, such as multiple-key events, are reported as not handled at once and are
    // never sent.
    if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
      callback.onHandled(false)
      return
    }
    val character = (second as CharacterMapper).map(event.unicodeChar)
    // Only ACTION_UP can reach this point besides ACTION_DOWN, so any action other than down means
    // key up.
    val isKeyUp = action != KeyEvent.ACTION_DOWN
    val channel = first as KeyMessageChannel
    val reply = CallbackAdapter(callback, 27)
    val endpoint = channel.endpoint
    val map = HashMap<String, Any>()
    map["type"] = if (isKeyUp) "keyup" else "keydown"
    map["keymap"] = "android"
    map["flags"] = event.flags
    // getUnicodeChar(0) gives the character with no meta keys applied, while codePoint below
    // reflects the event's own meta state.
    map["plainCodePoint"] = event.getUnicodeChar(0)
    map["codePoint"] = event.unicodeChar
    map["keyCode"] = event.keyCode
    map["scanCode"] = event.scanCode
    map["metaState"] = event.metaState
    map["character"] = character.toString()
    map["source"] = event.source
    map["deviceId"] = event.deviceId
    map["repeatCount"] = event.repeatCount
    // The callback is not called directly on this path; it travels wrapped with the message, so
    // the reply path decides the handled result.
    endpoint.send(map, ReplyBridge(reply, 11))
  }

  fun addNode(node: LayoutItem, toBoth: Boolean) {
    // Expects a kind-20 instance whose two halves are node sets.
    val secondSet = second as DualRoleDispatcher
    val firstSet = first as DualRoleDispatcher
    if (toBoth) {
      firstSet.add(node)
      secondSet.add(node)
      return
    }
    // Without toBoth, the node goes to the second set only when the first set does not already
    // hold it, so a node is kept in at most one set.
    if (!(firstSet.second as OrderedNodeSet).contains(node)) {
      secondSet.add(node)
    }
  }

  fun contains(node: LayoutItem, firstOnly: Boolean): Boolean {
    val inFirst = ((first as DualRoleDispatcher).second as OrderedNodeSet).contains(node)
    if (firstOnly) {
      return inFirst
    }
    // Unless firstOnly is set, a node counts as present if either set holds it.
    return inFirst || ((second as DualRoleDispatcher).second as OrderedNodeSet).contains(node)
  }

  fun add(node: LayoutItem) {
    // If Failures.raise returns, a NullPointerException follows, so an unattached node never
    // reaches the set.
    if (!node.isAttached()) {
      Failures.raise("DepthSortedSet.add called on an unattached node")
      throw NullPointerException()
    }
    (second as OrderedNodeSet).add(node)
  }

  fun remove(node: LayoutItem): Boolean {
    if (!node.isAttached()) {
      Failures.raise("DepthSortedSet.remove called on an unattached node")
      throw NullPointerException()
    }
    // Returns the set's own result, which is false when the node was not present.
    return (second as OrderedNodeSet).remove(node)
  }

  fun currentSpec(): ContentSpec {
    // Expects a kind-21 instance, where second is the mutable state created from the spec.
    return (second as ValueState).value as ContentSpec
  }

  fun isNotEmpty(): Boolean {
    // True when either set holds at least one node.
    return !(((second as DualRoleDispatcher).second as OrderedNodeSet).isEmpty() &&
        ((first as DualRoleDispatcher).second as OrderedNodeSet).isEmpty())
  }

  fun findBackendFactory(name: String): CctBackendFactory? {
    // second acts as a cache. A kind-4 instance starts with null here, and the first call builds
    // the map and stores it, even when the map is empty, so failures are not retried.
    if ((second as Map<*, *>?) == null) {
      val context = first as Context
      var bundle: BaseBundle?
      try {
        val packageManager = context.packageManager
        if (packageManager == null) {
          Log.w("BackendRegistry", "Context has no PackageManager.")
          bundle = null
        } else {
          // Without GET_META_DATA, metaData comes back empty.
          val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
              ComponentName(context, TransportBackendDiscovery::class.java),
              PackageManager.GET_META_DATA,
          )
          if (serviceInfo != null) {
            bundle = serviceInfo.metaData
          } else {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
            bundle = null
          }
        }
      } catch (e: PackageManager.NameNotFoundException) {
        Log.w("BackendRegistry", "Application info not found.")
        bundle = null
      }
      val map: Map<String, String>
      if (bundle == null) {
        Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
        map = Collections.emptyMap()
      } else {
        val backends = HashMap<String, String>()
        // Example: the metadata entry backend:pkg.Factory with value " alpha, beta ,," maps alpha
        // and beta to pkg.Factory and drops the empty parts. Non-string values and keys without
        // the prefix are ignored.
        for (key in bundle.keySet()) {
          val value = bundle.get(key)
          if (value is String && key.startsWith("backend:")) {
            for (part in value.split(",")) {
              // Trims spaces and every control character at or below the space character.
              val trimmed = part.trim { it <= ' ' }
              if (trimmed.isNotEmpty()) {
                // substring(8) removes the eight-character backend: prefix. A name listed under
                // several keys keeps whichever key is visited last.
                backends[trimmed] = key.substring(8)
              }
            }
          }
        }
        map = backends
      }
      second = map
    }
    // An unknown name returns null without trying to load any class.
    val className = (second as Map<*, *>)[name] as String? ?: return null
    try {
      // A new instance is created on every call, and the instance is not cached.
      return Class.forName(className).asSubclass(CctBackendFactory::class.java)
          .getDeclaredConstructor().newInstance()
    } catch (e: ClassNotFoundException) {
      Log.w("BackendRegistry", "Class $className is not found.", e)
    } catch (e: IllegalAccessException) {
      Log.w("BackendRegistry", "Could not instantiate $className.", e)
    } catch (e: InstantiationException) {
      Log.w("BackendRegistry", "Could not instantiate $className.", e)
    } catch (e: NoSuchMethodException) {
      Log.w("BackendRegistry", "Could not instantiate $className", e)
    } catch (e: InvocationTargetException) {
      Log.w("BackendRegistry", "Could not instantiate $className", e)
    }
    // Each caught failure is logged and falls through to null.
    return null
  }

  override fun onSuccess(result: Any?) {
    // Kind 8 hands the output to the consumer behind a message endpoint; every other kind hands it
    // to the receiver of a processor link.
    when (kind) {
      8 -> {
        val output = result as ProcessedOutput
        ((second as MessageEndpoint).target as OutputConsumer).accept(output)
      }

      else -> {
        val output = result as ProcessedOutput
        ((second as ProcessorLink).receiver as OutputReceiver).accept(output)
      }
    }
  }

  override fun onFailure(failure: Throwable) {
    when (kind) {
      8 -> {
        val target = (first as OutputConfig).target
        // A cancellation for target 2 is only logged at debug level; every other failure is logged
        // as a warning with the target's description.
        if (target == 2 && failure is CancellationException) {
          Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
        } else {
          Logger.warn(
              "SurfaceProcessorNode",
              "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target),
              failure,
          )
        }
      }

      else -> {
        val target = (first as OutputConfig).target
        // Same rule as kind 8, under the dual-processor tag.
        if (target == 2 && failure is CancellationException) {
          Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
        } else {
          Logger.warn(
              "DualSurfaceProcessorNode",
              "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target),
              failure,
          )
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun onConfigured(sessionId: String) {
    // sessionId is not used. Each callback, in list order, receives the same wrapped session held
    // in first.
    for (callback in (second as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
      callback.onConfigured(first as WrappedCaptureSession)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun onConfigureFailed(sessionId: String) {
    for (callback in (second as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
      callback.onConfigureFailed(first as WrappedCaptureSession)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun onClosed(sessionId: String) {
    for (callback in (second as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
      callback.onClosed(first as WrappedCaptureSession)
    }
  }

  fun deliver(result: TypefaceResult) {
    val executor = second as TaskExecutor
    val target = first as FontRequestCallback
    val status = result.status
    // Status 0 carries a typeface; any other status is passed on as a status task. Both outcomes
    // are handed to the executor rather than run on the calling thread.
    if (status == 0) {
      executor.execute(TypefaceTask(target, 5, result.typeface))
      return
    }
    executor.execute(StatusTask(target, status, 2))
  }

  @Throws(CameraAccessException::class)
  fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
    // Expects a kind-17 instance, with the provider in first and the camera threads in second.
    val threads = second as CameraThreads
    val manager = (first as InstanceProvider).get() as CameraManager
    val sectionName = CameraIds.describe(cameraId) + "#openCamera"
    try {
      Trace.beginSection(sectionName)
      // The executor overload of CameraManager.openCamera exists only from API 28, so older
      // devices use the handler overload.
      if (Build.VERSION.SDK_INT >= 28) {
        val executor = threads.executorLazy.value
        manager.openCamera(cameraId, executor, callback)
      } else {
        manager.openCamera(cameraId, callback, threads.handler())
      }
    } finally {
      // The trace section is closed even when openCamera throws CameraAccessException.
      Trace.endSection()
    }
  }

  override fun get(): Any? {
    return when (kind) {
      // Kind 5 builds a context bundle; any other kind builds a new local store on each call.
      5 -> {
        val context = (first as ContextInstance).value as Context
        val timing = (second as ValueSource).get() as TimingSource
        ContextBundle(context, timing)
      }

      else -> {
        val firstClock = ClockVariant(4)
        val secondClock = ClockVariant(3)
        val helper = (first as InstanceProvider).get()
        val provider = second as InstanceProvider
        val storeHelper = helper as StoreHelper
        val defaults = StoreSettings.defaults
        LocalStore(firstClock, secondClock, defaults, storeHelper, provider)
      }
    }
  }

  override fun toString(): String {
    return when (kind) {
      // Example output: Bounds{lower=L upper=U}, where L and U are the EdgeValues strings.
      12 -> "Bounds{lower=" + (first as EdgeValues) + " upper=" + (second as EdgeValues) + "}"
      19 -> (second as OrderedNodeSet).toString()
      else -> super.toString()
    }
  }

  constructor(channel: KeyMessageChannel) {
    this.kind = 15
    // Each key channel gets its own character mapper, which sendKeyEvent uses.
    this.second = CharacterMapper()
    this.first = channel
  }

  constructor(node: LayoutItem, spec: ContentSpec) {
    this.kind = 21
    this.first = node
    // The spec is wrapped in mutable state with the standard equality policy, which currentSpec
    // reads back.
    this.second = StateCreation.mutable(spec, EqualityPolicies.standard)
  }

  constructor(first: Any?, kind: Int, second: Any?) {
    this.kind = kind
    this.first = first
    this.second = second
  }

  constructor(session: EditSession, controller: OverlayController, options: EditOptions) {
    // options is accepted but not stored.
    this.kind = 3
    this.first = session
    this.second = controller
  }

  constructor(context: Context) {
    this.kind = 4
    // A null second marks the backend map as not yet built for findBackendFactory.
    this.second = null
    this.first = context
  }

  constructor(registry: StreamRegistry, listener: StreamListener) {
    this.kind = 24
    this.first = registry
    this.second = listener
  }

  constructor(provider: InstanceProvider, threads: CameraThreads) {
    // This is the layout openCamera expects.
    this.kind = 17
    this.first = provider
    this.second = threads
  }

  constructor(selector: KeySelector) {
    this.kind = 18
    this.first = selector
    // A fresh insertion-ordered map holds the per-key counts for rebuildCounts.
    this.second = LinkedHashMap<Any?, Int>()
  }

  @Suppress("UNCHECKED_CAST")
  fun pollMotionEvent(key: MotionEventKey): MotionEvent? {
    val eventId = key.value
    // Expects a kind-16 instance: events keyed by id in first, with their ids ordered smallest
    // first in second.
    val motionEventQueue = first as LongSparseArray<MotionEvent>
    val eventOrderQueue = second as PriorityQueue<Long>

    // Drop events queued before the requested one.
    while (eventOrderQueue.isNotEmpty() && eventOrderQueue.peek() < eventId) {
      // Example: with ids 3, 5 and 8 queued and 5 requested, 3 is dropped from both structures, 5
      // is polled and its event returned, and 8 stays.
      motionEventQueue.remove(eventOrderQueue.poll())
    }
    if (eventOrderQueue.isNotEmpty() && eventOrderQueue.peek() == eventId) {
      eventOrderQueue.poll()
    }

    // An id that was never queued, such as 6 in that example, still drops 3 and 5 and yields null.
    val event = motionEventQueue[eventId]
    motionEventQueue.remove(eventId)

    return event
  }
}
