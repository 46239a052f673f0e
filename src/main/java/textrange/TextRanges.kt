package textrange

object TextRanges {
    /** True when the selection's start comes after its end. */
    @JvmStatic
    fun isReversed(selection: Long): Boolean = SelectionRange.isReversed(selection)
}
