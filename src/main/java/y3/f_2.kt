package y3

/** Accessibility settings read from the platform's manager [a]. */
class f_2(@JvmField val a: android.view.accessibility.AccessibilityManager) : e_2
