package input

import android.view.KeyEvent
import shared.EventCallback

/** Sends key events to the other side and reports whether they were handled. */
interface KeyEventHandler {
    fun sendKeyEvent(event: KeyEvent, callback: EventCallback)
}
