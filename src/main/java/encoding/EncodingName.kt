package encoding

/** The name of a payload encoding, such as "proto". */
data class EncodingName(@JvmField val name: String) {
    override fun toString(): String = "Encoding{name=\"" + name + "\"}"
}
