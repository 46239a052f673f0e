package e2

/** A view-backed target: [b] is its View; [a] takes each value collected for it. */
open class n_2(@JvmField val b: android.view.View) {
    @JvmField
    val a: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())
}
