package t

/** A capture request made from template [a]; [I] tells whether a submission must wait for its results. */
class w_2(@JvmField val a: Int) {
    companion object {
        /** True when any request is a still capture. */
        @JvmStatic
        fun I(requests: List<*>): Boolean =
            requests.any { it is w_2 && it.a == android.hardware.camera2.CameraDevice.TEMPLATE_STILL_CAPTURE }
    }
}
