/*
 * Exposes the standard empty coroutine context as a static field for Java callers.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The context without elements. */
object EmptyExecutionContext {
    @JvmField val instance: CoroutineContext = EmptyCoroutineContext
}
