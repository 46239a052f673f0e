package o1

/** An endless animation: [b] moves it to a play time in ns, kept in [a]; [c] is the frame time it started at. */
open class g0_2 {
    @JvmField
    var a: Long = 0L

    @JvmField
    var c: Long = Long.MIN_VALUE

    open fun b(playTimeNanos: Long) {
        a = playTimeNanos
    }
}
