// Stand-in for the Flutter engine's renderer helper that prepares a text-input view.
package io.flutter.embedding.engine.renderer

import android.view.View

object c_2 {
    /** Turns off automatic handwriting on the view (API 33 and later). */
    @JvmStatic
    fun n(view: View) {
        view.setAutoHandwritingEnabled(false)
    }
}
