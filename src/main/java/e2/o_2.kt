package e2

/** The owner of a text-input session: [a] the view it belongs to. */
open class o_2(@JvmField val a: android.view.View)
