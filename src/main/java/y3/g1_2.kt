package y3

/** A value provided to layout nodes: [a] the current value. */
class g1_2(@JvmField var a: Any?) {
    companion object {
        /** The view configuration. */
        @JvmField
        val q = g1_2(p2_2(android.view.ViewConfiguration.getMaximumFlingVelocity().toFloat()))
    }
}
