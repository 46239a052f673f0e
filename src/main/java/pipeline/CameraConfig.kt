package pipeline

/** A camera's id and the numbered flags switched on for it. */
class CameraConfig(@JvmField val cameraId: String, @JvmField val flags: Set<Int> = emptySet())
