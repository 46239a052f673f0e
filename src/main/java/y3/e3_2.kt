package y3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A composition bound to a lifecycle: [b] receives the content, [c] tells it was disposed, [d]
 * is the observed lifecycle, [e] the latest content.
 */
class e3_2(@JvmField val b: Composition) : LifecycleEventObserver {
    @JvmField var c = false
    @JvmField var d: Lifecycle? = null
    @JvmField var e: Function2<Any?, Any?, Any?>? = null

    fun interface Composition {
        fun j(content: Any?)
    }

    /** Sets the content once the lifecycle reaches CREATED; disposes on destroy. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            c = true
        } else if (!c && event == Lifecycle.Event.ON_CREATE) {
            val content = e ?: return
            b.j(u2.a_2(-2000640158, d3_2(this, content, 1), true))
        }
    }
}
