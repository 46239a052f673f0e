package cameracore

/** Names one camera. */
class CameraIdentity(private val cameraId: String) {
    fun getCameraId(): String = cameraId
}
