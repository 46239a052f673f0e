package cameracore

/** Extra options a camera runs under. */
class CameraConfigs(@JvmField val options: Map<String, Any?>) {
    override fun toString(): String = "CameraConfigs$options"

    companion object {
        @JvmField val EMPTY = CameraConfigs(emptyMap())
    }
}
