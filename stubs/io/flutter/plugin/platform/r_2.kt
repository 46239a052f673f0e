// Stand-in for the Flutter engine's second platform-views controller (surface-control views).
package io.flutter.plugin.platform

import android.content.Context
import io.flutter.embedding.engine.FlutterJNI
import platformviews.ViewsHandler

class r_2(context: Context, @JvmField val e: FlutterJNI?) : s_2(context) {
    @JvmField
    val h = Holder()

    @JvmField
    val q: ViewsHandler = w

    override fun y() {
        super.y()
        h.a = null
    }
}
