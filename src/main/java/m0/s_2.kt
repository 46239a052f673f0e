package m0

/** An open request's reason code, passed on to the opener. */
class s_2(@JvmField val a: Int)
