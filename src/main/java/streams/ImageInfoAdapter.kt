package streams

import core.TagMap
import imageinfo.ImageInfoRecord

/** Exposes an image-info record as an image's info. */
data class ImageInfoAdapter(@JvmField val record: ImageInfoRecord) {
    fun getTimestamp(): Long = record.timestamp

    fun getTagBundle(): TagMap = record.tags
}
