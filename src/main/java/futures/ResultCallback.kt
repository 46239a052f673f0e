/*
 * Receives an outcome; Futures.addCallback calls exactly one of these two methods per future.
 */
package futures

interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(error: Throwable)
}
