package geometry

/** A rectangle with float edges. */
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
