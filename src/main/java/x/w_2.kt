package x

/** The outcome of an open: [a] the opened device, [b] the camera it belongs to; both null on failure. */
class w_2(@JvmField val a: Any?, @JvmField val b: i_2?)
