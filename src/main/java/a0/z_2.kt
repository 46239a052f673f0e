package a0

import java.util.concurrent.atomic.AtomicInteger

/** A pending-work counter: [b] counts messages not yet consumed. */
class z_2(initial: Int = 0) {
    @JvmField
    val b: AtomicInteger = AtomicInteger(initial)
}
