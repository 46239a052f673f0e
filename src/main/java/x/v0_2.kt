package x

/** How a camera is opened: [a] how many times to retry. */
class v0_2(@JvmField val a: Int = 0)
