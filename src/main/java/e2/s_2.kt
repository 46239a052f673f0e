package e2

/** A text input source on the view [a]. */
open class s_2(@JvmField val a: android.view.View)
