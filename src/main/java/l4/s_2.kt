package l4

/** A font family: [a] the typeface it names; [b] true when it loads asynchronously. */
open class s_2(@JvmField val a: android.graphics.Typeface, @JvmField val b: Boolean = false)
