package stream

object CameraIds {
    /** A camera id as it appears in traces and logs. */
    @JvmStatic
    fun describe(cameraId: String): String = "Camera-$cameraId"
}
