package input

/** The id of a queued MotionEvent. */
class MotionEventKey(@JvmField val value: Long)
