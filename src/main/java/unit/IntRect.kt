package unit

/** A rectangle with int edges. */
data class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
