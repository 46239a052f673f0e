package vc

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Runs coroutines on the looper of [c]; an immediate one runs at once when already on that looper. */
class d_2(@JvmField val c: Handler, private val immediate: Boolean) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = !immediate || Looper.myLooper() != c.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        c.post(block)
    }
}
