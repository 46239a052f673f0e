package xc

/** Flow defaults: [a] is the default buffer size. */
object w_2 {
    @JvmField
    val a: Int = kotlinx.coroutines.channels.Channel.BUFFERED
}
