package r1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs mutations one at a time: [e] cancels a running one of no higher priority, then runs its
 * block with this as receiver. [d] is the drag orientation.
 */
open class k1_2 {
    @JvmField
    var d: Any? = null

    private val mutex = Mutex()
    private var current: Pair<p1.u0_2, Job>? = null

    fun e(priority: p1.u0_2, block: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        coroutineScope {
            val job = coroutineContext.job
            synchronized(this@k1_2) {
                current?.let { if (priority >= it.first) it.second.cancel() }
                current = priority to job
            }
            try {
                mutex.withLock { ac.runBlock(block, this@k1_2) }
            } finally {
                synchronized(this@k1_2) { if (current?.second === job) current = null }
            }
        }
    }

    companion object {
        /** Without a running drag job, hands [delta] from [source] straight to the state's consumer [h]. */
        @JvmStatic
        fun a(state: i1_2.State, h: ((Long, Int) -> Any?)?, delta: Long, source: Int): Any? = h?.invoke(delta, source)
    }
}
