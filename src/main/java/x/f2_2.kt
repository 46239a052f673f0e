package x

/** The result of an open request: [a] the camera, or null when it could not be opened. */
class f2_2(@JvmField val a: i_2?)
