package y3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The owner of text-input sessions on [view]; [b] reaches its input method. */
class q0_2(view: View) {
    @JvmField
    val b: Host = Host(view)

    class Host(view: View) {
        @JvmField
        val a: Ime = Ime(view)
    }

    /** The view's input method: [e] restarts its input. */
    class Ime(private val view: View) {
        fun e() {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.restartInput(view)
        }
    }
}
