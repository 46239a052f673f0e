package streams

import android.util.Size
import core.CameraDetails
import core.UseCaseSettings

/** Orders a camera's output sizes for a config: sensor aspect ratio first, then by area, largest first. */
class OutputSizeSorter(private val cameraInfo: CameraDetails, private val sensorSize: Size?) {
    fun getSortedSizes(config: UseCaseSettings): List<Size> {
        val byArea = cameraInfo.getOutputSizes(config.getInputFormat()).sortedByDescending { it.width.toLong() * it.height }
        val sensor = sensorSize ?: return byArea
        return byArea.sortedBy { if (it.width.toLong() * sensor.height == it.height.toLong() * sensor.width) 0 else 1 }
    }
}
