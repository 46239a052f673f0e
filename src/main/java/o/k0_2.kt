package o

import android.hardware.camera2.CameraManager

/** The cameras present: [j] the platform's manager; [c] records the latest list or error. */
class k0_2(@JvmField val j: CameraManager) {
    @Volatile
    @JvmField
    var a: List<*>? = null

    @Volatile
    @JvmField
    var b: Throwable? = null

    fun c(ids: List<*>?, error: Throwable?) {
        a = ids
        b = error
    }
}
