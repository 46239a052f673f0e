package imageinfo

import core.TagMap

/** Image metadata: an optional extra, the capture tags and the timestamp. */
data class ImageInfoRecord(@JvmField val extra: Any?, @JvmField val tags: TagMap, @JvmField val timestamp: Long) {
    fun getTimestamp(): Long = timestamp
}
