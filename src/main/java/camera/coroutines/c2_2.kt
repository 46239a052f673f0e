package camera.coroutines

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View

/**
 * Undo handles; kind 6 releases a view's use of the insets holder, 7 puts an item back into its
 * owner, 8 and 9 unregister component callbacks.
 */
class c2_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (b) {
            6 -> {
                val holder = a as u1.m1_2
                val view = c as View
                holder.t--
                if (holder.t == 0) {
                    v5.r_2.b(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                    v5.x_2.c(view, null)
                }
            }
            7 -> (a as x1.n0_2).c.add(c)
            else -> (a as Context).applicationContext.unregisterComponentCallbacks(c as ComponentCallbacks)
        }
        return Unit
    }
}
