/*
 * Supplies a coroutine dispatcher that posts each block to the main looper through a new Handler,
 * so coroutines run on the main thread.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

object MainDispatch {
    /** Runs coroutines on the main looper. */
    @JvmField val dispatcher: CoroutineDispatcher = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()
}
