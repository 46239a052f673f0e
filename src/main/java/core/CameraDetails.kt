package core

import android.graphics.Rect
import android.util.Size

/** A camera's id, active sensor area and output sizes per image format. */
class CameraDetails(private val cameraId: String, private val sensorRect: Rect?, private val outputSizes: Map<Int, List<Size>>) {
    fun getCameraId(): String = cameraId

    /** Throws NullPointerException when the sensor area is unknown. */
    fun getSensorRect(): Rect = sensorRect ?: throw NullPointerException("sensor rect")

    fun getOutputSizes(format: Int): List<Size> = outputSizes[format] ?: emptyList()
}
