package coroutine

/** A continuation, with the context it runs in. */
typealias Resumption = kotlin.coroutines.Continuation<Any?>
