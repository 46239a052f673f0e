package o1

import kotlin.coroutines.CoroutineContext

/** Animation timing helpers. */
object e_2 {
    /** The duration scale of animations run in [context]: its [Scale] element's factor, else 1. */
    @JvmStatic
    fun m(context: CoroutineContext): Float = context[Scale]?.a ?: 1f

    /** A duration scale for the animations of a context. */
    class Scale(@JvmField val a: Float) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = Key

        companion object Key : CoroutineContext.Key<Scale>
    }
}
