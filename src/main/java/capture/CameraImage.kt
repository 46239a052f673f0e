/*
 * Holds a fixed size and timestamp; getImageInfo builds a new info record on every call, with
 * empty tags.
 */
package capture

import core.TagMap
import imageinfo.ImageInfoRecord
import streams.ImageInfoAdapter

/** A camera image: size and timestamp; close releases it. */
open class CameraImage(private val width: Int, private val height: Int, private val timestamp: Long) {
    /**
     * Only close sets this, so it shows whether the image was released.
     */
    var closed = false
        private set

    open fun getWidth(): Int = width

    open fun getHeight(): Int = height

    open fun getImageInfo(): ImageInfoAdapter = ImageInfoAdapter(ImageInfoRecord(null, TagMap.EMPTY, timestamp))

    open fun close() {
        closed = true
    }
}
