/*
 * A single-method callback that is handed a pending task when that task completes.
 */
package tasks

import pending.PendingTask

fun interface CompletionListener<T> {
    fun onComplete(task: PendingTask<T>)
}
