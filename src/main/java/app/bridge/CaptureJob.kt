package app.bridge

/** A pending capture request; its first stage id tags the next image under [tagKey]. */
class CaptureJob(@JvmField val requestId: Int, @JvmField val tagKey: String, @JvmField val stageIds: List<Int>)
