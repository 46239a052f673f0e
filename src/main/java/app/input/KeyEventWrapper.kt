/*
 * Wraps an Android key event; wrappers compare and hash by the wrapped native event alone.
 */
package app.input

import android.view.KeyEvent as AndroidKeyEvent

class KeyEvent(val nativeKeyEvent: AndroidKeyEvent) {
  override fun equals(other: Any?): Boolean {
    return other is KeyEvent && nativeKeyEvent == other.nativeKeyEvent
  }

  override fun hashCode(): Int = nativeKeyEvent.hashCode()

  override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
