package metadata

import android.hardware.camera2.CameraCharacteristics
import traits.CameraTraits

/** Camera characteristics held as a key to value map. */
class CameraProperties(private val values: Map<CameraCharacteristics.Key<*>, Any?>) : CameraTraits {
    fun get(key: CameraCharacteristics.Key<*>): Any? = values[key]
}
