package y3

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/** Counts memory warnings in [a]; a warning means cached resources should be dropped. */
class o0_2 : ComponentCallbacks2 {
    @JvmField var a: Int = 0

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() {
        a++
    }

    override fun onTrimMemory(level: Int) {
        a++
    }
}
