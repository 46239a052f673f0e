package xc

/** What a sharing coroutine is told to do with its upstream. */
enum class n0_2 {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE,
}
