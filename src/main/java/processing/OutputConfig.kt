package processing

/** Which targets an output is for (bit mask: 1 preview, 2 video capture, 4 image capture). */
class OutputConfig(@JvmField val target: Int)
