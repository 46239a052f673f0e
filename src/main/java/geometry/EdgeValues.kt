package geometry

/** Four edge values. */
data class EdgeValues(val left: Int, val top: Int, val right: Int, val bottom: Int)
