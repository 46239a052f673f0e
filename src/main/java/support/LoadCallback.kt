package support

import android.os.Looper

/** Told whether a load finished or failed. */
abstract class LoadCallback {
    abstract fun onLoaded(result: Any?)

    abstract fun onFailed(error: Throwable?)

    companion object {
        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
    }
}
