package r3

/** A pointer input handler: [a] handles a MotionEvent and tells whether it consumed it. */
class u_2(@JvmField val a: (android.view.MotionEvent) -> Boolean)
