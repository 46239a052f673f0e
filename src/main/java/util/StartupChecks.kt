package util

import android.os.Build

/** Checks that WebView can be started here. */
object StartupChecks {
    @JvmStatic
    fun check() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) throw UnsupportedOperationException("WebView start-up needs API 21")
    }
}
