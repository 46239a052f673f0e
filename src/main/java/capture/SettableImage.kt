package capture

import android.util.Size
import streams.ImageInfoAdapter

/** An image shown with an overridden size and info; closing it closes the wrapped image. */
class SettableImage(@JvmField val image: CameraImage, @JvmField val size: Size, private val info: ImageInfoAdapter) :
    CameraImage(size.width, size.height, info.getTimestamp()) {
    override fun getImageInfo(): ImageInfoAdapter = info

    override fun close() {
        super.close()
        image.close()
    }
}
