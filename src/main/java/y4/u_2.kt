package y4

import android.graphics.Rect

/** Positions a popup of [popupSize] (packed ints) against [anchor]; returns the packed position. */
fun interface u_2 {
    fun a(anchor: Rect, popupSize: Long): Long
}
