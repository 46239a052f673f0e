package core

import android.util.ArrayMap

/** String-keyed tags attached to a capture or an image. */
data class TagMap(@JvmField val values: Map<String, Any?>) {
    companion object {
        @JvmField
        val EMPTY = TagMap(ArrayMap<String, Any?>())
    }
}
