/*
 * Sets a view's window-insets animation callback; passing null removes the one already set.
 */
package v5

import android.view.View
import android.view.WindowInsetsAnimation

/** Window-insets animation helpers. */
object x_2 {
    @JvmStatic
    fun c(view: View, callback: WindowInsetsAnimation.Callback?) {
        view.setWindowInsetsAnimationCallback(callback)
    }
}
