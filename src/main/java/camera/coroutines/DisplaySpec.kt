package camera.coroutines

/** How an image is shown: how it scales into its box and the tint it gets (0 for none). */
class DisplaySpec(@JvmField val scale: Int, @JvmField val tint: Int)
