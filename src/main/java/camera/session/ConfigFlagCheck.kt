package camera.session

import pipeline.CameraConfig

/** Whether flag [index] is on in the camera's config. */
internal class ConfigFlagCheck(private val cameraConfig: CameraConfig, private val index: Int) : () -> Boolean {
    override fun invoke(): Boolean = index in cameraConfig.flags
}
