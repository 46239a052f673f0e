/*
 * Runs one of many small jobs chosen by the integer kind, casting target to the type that branch
 * expects, so a mismatched target throws ClassCastException. Most branches end or clean up a
 * resource, such as executors, threads, cancelable work and channel handlers. Others run a UI
 * action or reply to a pending result. Kinds 0 and 18 re-post new work themselves: kind 0 reposts
 * the cleaner's runnable on a timer, and kind 18 submits a new RunnableTask to its executor while
 * queued work remains. Any kind not matched by 0 through 18 falls to the subscription flush
 * branch.
 */
package app.task

import android.net.ConnectivityManager
import android.os.HandlerThread
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import api.ApiWrapper
import camera.CameraChannel
import collection.ValueMap
import event.SuccessEvent
import executor.SerialExecutor
import holder.ValueHolder
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import job.Job
import logging.Logger
import network.NetworkTask
import registry.Key
import registry.Registration
import reporting.Results
import request.RequestCallback
import requester.Requester
import snapshot.SnapshotCallback
import subscription.SubscriptionHolder
import ui.HoverView
import ui.LayoutPipeline
import util.ListUtils
import values.NamedValue
import values.TypedValue
import webview.RemovalCallback
import webview.ReplyHandler
import webview.WeakRefCleaner
import work.Cancelable
import work.DeferredWork
import work.ResourceHandle

class RunnableTask (val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cleaner = target as WeakRefCleaner
                if (!cleaner.isStopped) {
                    // Drain collected references and tell the Dart side to drop their strong references.
                    while (true) {
                        // poll does not block, so the loop ends as soon as no collected reference
                        // is left.
                        val reference = cleaner.referenceQueue.poll() as InstanceReference? ?: break
                        // Removing the mapping means each reference is handled once, and a
                        // reference with no recorded id is skipped.
                        val id = cleaner.referenceIds.remove(reference)
                        if (id != null) {
                            cleaner.strongInstances.remove(id)
                            cleaner.weakInstances.remove(id)
                            val listener = cleaner.finalizationListener as ApiWrapper
                            val api = listener.api as PigeonApi
                            val callback = RemovalCallback(id, 1)
                            CameraChannel(
                                api.messenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                PigeonApi.codec.value,
                                null,
                                false
                            ).send(ListUtils.listOf(id), ReplyHandler(callback, 22))
                        }
                    }
                    // Reposting after cleanupInterval makes the drain repeat, and once isStopped
                    // is true nothing is posted, so the cycle ends.
                    cleaner.handler.postDelayed(cleaner.cleanupRunnable as RunnableTask, cleaner.cleanupInterval)
                }
            }
            1 -> target.let { it as SuccessEvent }.let { e -> e.callback?.success(e.value) }
            2 -> target.let { it as SnapshotCallback }.fail(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            3 -> (target as ResourceHandle<*>).close()
            // The cancelled flag is set before dispose runs.
            4 -> target.let { it as DeferredWork }.let { t -> t.cancelled = true; t.dispose() }
            // A null handlers map means there is nothing to dispose.
            5 -> (target.let { it as CameraChannel }.handlers as ValueMap<*, *>?)?.values?.forEach { (it as Cancelable).dispose() }
            6 -> target.let { it as NetworkTask }.let {
                val connectivity = it.source.connectivityManager as ConnectivityManager
                // The capabilities of the currently active network are turned into a map and sent
                // as the success value.
                it.result.success(ApiWrapper.capabilitiesToMap(connectivity.getNetworkCapabilities(connectivity.activeNetwork)))
            }
            7 -> target.let { it as Job }.let { t -> t.cancelled = true; t.dispose() }
            8 -> target.let { it as ValueHolder<*> }.values?.values?.forEach { (it as Cancelable).dispose() }
            // Flag 0 requests the soft keyboard with no extra flags.
            9 -> (target as View).apply { (context.getSystemService("input_method") as InputMethodManager).showSoftInput(this, 0) }
            10 -> Results.release(target.let { it as TypedValue }.value, null)
            11 -> Results.release(target.let { it as NamedValue }.value, null)
            12 -> ((target as CameraChannel).requester as Requester).request(RequestCallback(target))
            13 -> {
                (target as ArrayList<*>).forEach { val executor = it as ExecutorService
                    // Every executor gets shutdownNow before any wait starts, so each later wait
                    // overlaps with the others winding down. Each wait still lasts up to one
                    // second, so three slow executors can take about three seconds.
                    executor.shutdownNow() }; target.forEach {
                    val executor = it as ExecutorService
                    executor.awaitTermination(1, TimeUnit.SECONDS) }
            }
            // join waits at most 1000 ms, and run returns even if the thread has not finished.
            14 -> target.let { it as HandlerThread }.apply { quit(); join(1000) }
            15 -> target.let { it as ExecutorService }.apply { shutdownNow(); awaitTermination(1, TimeUnit.SECONDS) }
            16 -> target.let { it as HoverView }.apply { hoverExitPending = false
                // lastHoverEvent must be non-null here, or the !! throws.
                val event = lastHoverEvent!!
                // The exit handler runs only when the stored event is still a hover exit;
                // otherwise a warning is logged.
                if (event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) handleHoverExit(
                event
            ) else Logger.warn("The ACTION_HOVER_EXIT event was not cleared.") }
            17 -> target.let { it as LayoutPipeline }.apply {
                Trace.beginSection("measureAndLayout")
                // Each Trace section is closed in finally, so an exception from layout or
                // checkSemantics cannot leave a section open.
                try {
                    owner.layout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checkSemantics()
                } finally {
                    Trace.endSection()
                }
                // This line is reached only if both passes finished without throwing.
                needsSemantics = false
            }
            18 -> target.let { it as SerialExecutor }.let { s ->
                if (s.running.compareAndSet(false, true)) {
                    try {
                        // At most one queued task runs per pass.
                        s.queue.poll()?.run()
                    } finally {
                        s.running.set(false)
                        // The flag is cleared before this check, and each remaining item gets its
                        // own resubmitted pass. For example, a queue of three tasks takes three
                        // passes.
                        if (s.queue.isNotEmpty()) {
                            s.executor.execute(RunnableTask(s, 18))
                        }
                    }
                }
            }
            else -> target.let { it as SubscriptionHolder<*> }.apply {
                // Nothing is flushed while there is no subscriber.
                if (subscriber != null) {
                    prepare()
                    val registry = subscriptions
                    val keys = pendingKeys as HashSet<*>?
                    synchronized(registry.lock) {
                        // Without pending keys every registered key is flushed.
                        for (key in keys ?: registry.entries.keys) {
                            // Keys no longer in entries are skipped, and each flush happens while
                            // holding registry.lock.
                            if (registry.entries.containsKey(key as Key)) {
                                registry.flush(registry.entries[key] as Registration)
                            }
                        }
                    }
                }
            }
        }
    }
}
