/*
 * A one-shot future. The first of set, setException or cancel stores the outcome, opens the latch
 * and hands every queued listener to its executor; later calls return false and change nothing.
 * Blocked get calls wake when the latch opens. They then return the value, throw
 * ExecutionException wrapping the error, or throw CancellationException if the future was
 * cancelled.
 */
package concurrent

import future.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** A future that is completed from outside, once: with a value, an error, or by cancelling. */
open class ResolvableFuture : ListenableFuture {
    /**
     * The count is 1 while pending and 0 once completed; isDone reads it and get waits on it.
     */
    private val done = CountDownLatch(1)
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    private var value: Any? = null
    private var error: Throwable? = null
    private var cancelled = false

    private fun complete(value: Any?, error: Throwable?, cancelled: Boolean): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (done.count == 0L) return false
            this.value = value
            this.error = error
            this.cancelled = cancelled
            done.countDown()
            toRun = listeners.toList()
            listeners.clear()
        }
        // Listeners run outside the lock, so a listener that touches this future does not run
        // while the lock is held.
        for ((listener, executor) in toRun) executor.execute(listener)
        return true
    }

    open fun set(value: Any?): Boolean = complete(value, null, false)

    open fun setException(error: Throwable): Boolean = complete(null, error, false)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(null, null, true)

    override fun isCancelled(): Boolean = isDone && cancelled

    override fun isDone(): Boolean = done.count == 0L

    override fun addListener(listener: Runnable, executor: Executor) {
        // This check runs under the same lock as complete. Each listener is therefore either
        // queued and later run by complete, or run here at once, and none is missed.
        synchronized(this) {
            if (!isDone) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    private fun result(): Any? {
        if (cancelled) throw CancellationException("Task was cancelled.")
        error?.let { throw ExecutionException(it) }
        return value
    }

    override fun get(): Any? {
        done.await()
        return result()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!done.await(timeout, unit)) throw TimeoutException()
        return result()
    }
}
