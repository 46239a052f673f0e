package r1

/** A scrollable owner: [b] the target that is moved, [c] the scope it moves in. */
class l_2(@JvmField val b: Any?, @JvmField val c: Any?)
