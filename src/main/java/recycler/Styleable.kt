package recycler

import com.theagrostore.chess_mvp.R

/** Attribute arrays for obtainStyledAttributes, sorted by id as it requires. */
object Styleable {
    /** 0 orientation, 8 reverseLayout, 9 spanCount, 10 stackFromEnd. */
    @JvmField
    val layoutManagerAttrs = intArrayOf(
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd,
    )
}
