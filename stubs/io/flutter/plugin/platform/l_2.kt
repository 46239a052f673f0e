// Stand-in for the Flutter engine's platform-view lookup used by the accessibility bridge.
package io.flutter.plugin.platform

import android.view.View

interface l_2 {
    fun i(viewId: Int): View?

    fun s(viewId: Int): Boolean

    fun b(bridge: io.flutter.view.k_2)

    fun y()
}
