package futures

import concurrent.ResolvableFuture
import future.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object Futures {
    /** Tells the callback the future's value or error, on the executor, once it is done. */
    @JvmStatic
    fun addCallback(future: ListenableFuture, callback: ResultCallback<Any?>, executor: Executor) {
        future.addListener({
            val value = try {
                future.get()
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return@addListener
            } catch (e: Throwable) {
                callback.onFailure(e)
                return@addListener
            }
            callback.onSuccess(value)
        }, executor)
    }

    /** A future with the same outcome whose cancelling leaves the original running. */
    @JvmStatic
    fun nonCancellationPropagating(future: ListenableFuture): ListenableFuture {
        val view = ResolvableFuture()
        addCallback(future, object : ResultCallback<Any?> {
            override fun onSuccess(result: Any?) {
                view.set(result)
            }

            override fun onFailure(error: Throwable) {
                view.setException(error)
            }
        }, Runnable::run)
        return view
    }
}
