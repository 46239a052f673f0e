package a2

import kotlin.coroutines.CoroutineContext

/** State readers; kind 27 gives the duration scale of scope [a]'s context. */
class d_2(private val a: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = b((a as uc.a0_2).u())

    /** A context element that scales animation durations by [a]; 0 turns animations off. */
    class Scale(@JvmField val a: Float) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = Scale

        companion object Key : CoroutineContext.Key<Scale>
    }

    companion object {
        /** The duration scale of [context]; 1 when it sets none. */
        @JvmStatic
        fun b(context: CoroutineContext): Float = context[Scale]?.a ?: 1f
    }
}
