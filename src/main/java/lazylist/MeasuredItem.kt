package lazylist

import alignment.HorizontalAlignment
import alignment.VerticalAlignment
import gestures.Orientation
import unit.LayoutDirection

/** A lazy-list item once measured: its placeables and how it is to be placed. */
class MeasuredItem(
    @JvmField val index: Int,
    @JvmField val afterContentPadding: Int,
    @JvmField val placeables: List<Any?>,
    @JvmField val visualOffset: Long,
    @JvmField val key: Any,
    @JvmField val orientation: Orientation,
    @JvmField val horizontalAlignment: HorizontalAlignment,
    @JvmField val verticalAlignment: VerticalAlignment,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val reverseLayout: Boolean,
)
