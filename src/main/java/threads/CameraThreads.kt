package threads

import android.os.Handler
import android.os.Looper
import concurrent.HandlerExecutor
import java.util.concurrent.Executor

/** The camera's thread, as a handler and as an executor. */
class CameraThreads(looper: Looper) {
    private val handler = Handler(looper)

    @JvmField val executorLazy: Lazy<Executor> = lazy { HandlerExecutor(handler) }

    fun handler(): Handler = handler
}
