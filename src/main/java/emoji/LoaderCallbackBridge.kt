package emoji

import java.util.concurrent.ThreadPoolExecutor

/** Passes the load's outcome on to the callback, then shuts the loading pool down. */
class LoaderCallbackBridge(private val callback: support.LoadCallback, private val executor: ThreadPoolExecutor) : support.LoadCallback() {
    override fun onLoaded(result: Any?) {
        try {
            callback.onLoaded(result)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(error: Throwable?) {
        try {
            callback.onFailed(error)
        } finally {
            executor.shutdown()
        }
    }
}
