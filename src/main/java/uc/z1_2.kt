package uc

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

/**
 * Lets a cancellation interrupt the thread that created it while a blocking call runs there.
 * States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
 */
class z1_2 : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state: Int = 0

    /** The cancellation handle; disposed when the blocking call ends. */
    @JvmField
    var f: DisposableHandle? = null

    private val thread: Thread = Thread.currentThread()

    /** Called when the job is cancelled: interrupts the thread unless the call has finished. */
    override fun invoke(cause: Throwable?) {
        while (true) {
            when (val current = g.get(this)) {
                0 -> if (g.compareAndSet(this, 0, 2)) {
                    thread.interrupt()
                    g.set(this, 3)
                    return
                }
                1, 2, 3 -> return
                else -> m(current)
            }
        }
    }

    /** Ends the call: no interrupt can come after this, and a pending one is cleared. */
    fun l() {
        f?.dispose()
        while (true) {
            when (val current = g.get(this)) {
                0 -> if (g.compareAndSet(this, 0, 1)) return
                2 -> {}
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> m(current)
            }
        }
    }

    companion object {
        @JvmField
        val g: AtomicIntegerFieldUpdater<z1_2> = AtomicIntegerFieldUpdater.newUpdater(z1_2::class.java, "state")

        @JvmStatic
        fun m(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
