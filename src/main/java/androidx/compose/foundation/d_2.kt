package androidx.compose.foundation

/** The scroll modifier element: scrolls by [state], vertically when [isVertical]. */
class d_2(@JvmField val state: scroll.ScrollPosition, @JvmField val isVertical: Boolean) : ui.UiModifier {
    override fun equals(other: Any?): Boolean = other is d_2 && other.state === state && other.isVertical == isVertical

    override fun hashCode(): Int = System.identityHashCode(state) * 31 + isVertical.hashCode()
}
