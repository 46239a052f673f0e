package destinations

import encoding.EncodingName

/** A log destination and the encodings it accepts. */
class Backends(@JvmField val name: String, @JvmField val encodings: Set<EncodingName>) {
    companion object {
        @JvmField
        val DEFAULT = Backends("cct", setOf(EncodingName("proto"), EncodingName("json")))
    }
}
