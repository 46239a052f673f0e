package y3

import android.view.accessibility.AccessibilityManager

/** Accessibility calls of API 29. */
object z0_2 {
    @JvmField
    val a: Api29 = Api29()

    class Api29 {
        /** The timeout the user wants for content with [flags], given the app's own [ms]. */
        fun a(manager: AccessibilityManager, ms: Int, flags: Int): Int = manager.getRecommendedTimeoutMillis(ms, flags)
    }
}
