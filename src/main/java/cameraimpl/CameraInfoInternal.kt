package cameraimpl

import androidx.lifecycle.LiveValue

/** A camera's info with its id. */
open class CameraInfoInternal(private val id: String, private val stateData: LiveValue?) : camera.CameraInfo {
    fun cameraId(): String = id

    override fun cameraStateData(): LiveValue? = stateData
}
