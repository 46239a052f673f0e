package cameracore

/** A camera's info seen through an adapter, with the config it runs under. */
class AdapterCameraInfo(@JvmField val cameraInfo: Any?, @JvmField val cameraConfig: CameraConfigs)
