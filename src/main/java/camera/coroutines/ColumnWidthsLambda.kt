package camera.coroutines

/** Computes a grid's column widths from the available width, less the padding. */
class ColumnWidthsLambda(
    @JvmField val padding: arrangement.PaddingSpec,
    @JvmField val columns: grid.GridColumns,
    @JvmField val horizontal: arrangement.HorizontalArrangement,
    @JvmField val kind: Int
) : (Int) -> IntArray {
    override fun invoke(availableWidth: Int): IntArray {
        val inner = availableWidth - Math.round(padding.left() + padding.right())
        return columns.calculate(Math.max(0, inner), horizontal.spacing)
    }
}
