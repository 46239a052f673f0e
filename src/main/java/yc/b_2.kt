package yc

/** A shared stream: [h] streams its subscriber count. */
interface b_2 {
    fun h(): xc.g_2
}
