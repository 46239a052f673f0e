/*
 * Throws IllegalStateException unless the calling thread's looper is the main looper; a thread
 * without a looper fails too.
 */
package threads

import android.os.Looper

object Threads {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "Not in application's main thread" }
    }
}
