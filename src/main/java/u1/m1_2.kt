/*
 * Keeps the latest window insets in v. A single listener is both the view's insets listener and an
 * insets animation callback, so it updates v on each dispatch and on each animation frame. When
 * its view is attached, it asks for insets again.
 */
package u1

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

/** Window insets shared by [t] users; [u] listens for them and keeps the latest in [v]. */
class m1_2 {
    @JvmField var t: Int = 0
    @JvmField var v: WindowInsets? = null
    @JvmField val u = Listener()

    inner class Listener : WindowInsetsAnimation.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
        // Returns the insets unchanged, so this listener consumes none of them.
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            v = insets
            return insets
        }

        override fun onProgress(insets: WindowInsets, running: MutableList<WindowInsetsAnimation>): WindowInsets {
            v = insets
            return insets
        }

        override fun onViewAttachedToWindow(view: View) {
            // Requesting insets on attach makes the view dispatch them again, which refreshes v
            // through onApplyWindowInsets.
            view.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }
}
