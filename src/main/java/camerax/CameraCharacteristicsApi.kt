package camerax

import registry.ApiRegistrar

/** The host side of the CameraCharacteristics channels: each gives one characteristics key. */
abstract class CameraCharacteristicsApi(@JvmField val pigeonRegistrar: ApiRegistrar) {
    abstract fun infoSupportedHardwareLevel(): Any

    abstract fun sensorOrientation(): Any

    abstract fun controlAvailableVideoStabilizationModes(): Any
}
