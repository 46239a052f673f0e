/*
 * Completes at most once under the object's lock. Listeners added before completion are queued and
 * called once it completes; listeners added later are called at once on the adding thread.
 */
package pending

import tasks.CompletionListener

/** A task that completes once, with a result or an exception, and then tells its listeners. */
class PendingTask<T> {
    private val listeners = ArrayList<CompletionListener<T>>()

    var isComplete = false
        private set

    var result: T? = null
        private set

    var exception: Exception? = null
        private set

    @Synchronized
    fun addOnCompleteListener(listener: CompletionListener<T>) {
        if (isComplete) listener.onComplete(this) else listeners.add(listener)
    }

    internal fun complete(value: T?, error: Exception?): Boolean {
        val toNotify: List<CompletionListener<T>>
        synchronized(this) {
            // A second completion is ignored and returns false, so the first result and exception
            // are kept.
            if (isComplete) return false
            isComplete = true
            result = value
            exception = error
            toNotify = ArrayList(listeners)
            listeners.clear()
        }
        // Listeners are called after the lock is released, on the thread that completed the task.
        for (listener in toNotify) listener.onComplete(this)
        return true
    }
}
