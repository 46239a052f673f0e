package y3

import kotlin.coroutines.CoroutineContext

/** A context element that stops endless animations; [a] is its key. */
class p1_2 : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = a

    companion object {
        @JvmField
        val a: CoroutineContext.Key<p1_2> = object : CoroutineContext.Key<p1_2> {}
    }
}
