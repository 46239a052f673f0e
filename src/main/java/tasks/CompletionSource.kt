package tasks

import pending.PendingTask

/** Completes its [task] at most once. */
class CompletionSource<T> {
    @JvmField
    val task = PendingTask<T>()

    fun trySetResult(value: T): Boolean = task.complete(value, null)

    /** Fails the task unless it is already done; returns whether it did. */
    fun trySetException(error: Exception): Boolean = task.complete(null, error)
}
