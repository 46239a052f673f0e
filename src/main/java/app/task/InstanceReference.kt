package app.task

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a managed instance, queued when the instance is collected. */
class InstanceReference(referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)
