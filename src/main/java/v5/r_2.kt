/*
 * Sets or clears, with null, a view's window-insets listener.
 */
package v5

import android.view.View

/** Window-insets listener helpers. */
object r_2 {
    @JvmStatic
    fun b(view: View, listener: View.OnApplyWindowInsetsListener?) {
        view.setOnApplyWindowInsetsListener(listener)
    }
}
