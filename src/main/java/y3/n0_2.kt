/*
 * Keeps its own copy of each configuration the platform reports, so later changes to the passed
 * object do not reach it.
 */
package y3

import android.content.ComponentCallbacks
import android.content.res.Configuration

/** Keeps the latest configuration in [a]. */
class n0_2 : ComponentCallbacks {
    @JvmField var a: Configuration? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        a = Configuration(newConfig)
    }

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() {}
}
