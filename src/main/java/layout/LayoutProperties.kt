package layout

/** A layout manager's XML attributes. */
class LayoutProperties {
    @JvmField var orientation: Int = 0
    @JvmField var spanCount: Int = 0
    @JvmField var reverseLayout: Boolean = false
    @JvmField var stackFromEnd: Boolean = false
}
