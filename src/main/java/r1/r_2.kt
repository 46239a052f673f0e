package r1

/** A drag delta request: [a] the packed offset (x high, y low floats). */
class r_2(@JvmField val a: Long)
