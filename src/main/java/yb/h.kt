package yb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The empty coroutine context. */
object h {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
