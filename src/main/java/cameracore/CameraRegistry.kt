package cameracore

/** The cameras known to the app, by id. */
class CameraRegistry(cameras: Collection<Camera>) {
    private val byId = cameras.associateBy { it.id }

    fun getCamera(cameraId: String): Camera =
        byId[cameraId] ?: throw IllegalArgumentException("Invalid camera: $cameraId")

    /** One camera: its info and the extended config it currently runs under. */
    class Camera(@JvmField val id: String, private val info: Any?) {
        @JvmField var extendedConfig: CameraConfigs? = null

        fun getInfo(): Any? = info

        fun setExtendedConfig(config: CameraConfigs?) {
            extendedConfig = config
        }
    }
}
