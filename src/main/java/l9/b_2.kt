package l9

/** A camera's identifier: [a] its system id, [b] and [c] optional physical and lens ids. */
data class b_2(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: String?) {
    companion object {
        /** Builds an identifier; a blank or non-numeric system id is refused with IllegalArgumentException. */
        @JvmStatic
        fun x(id: String, physical: String?, lens: String?): b_2 {
            require(id.isNotBlank() && id.all { it.isDigit() }) { "Invalid camera id: $id" }
            return b_2(id, physical, lens)
        }
    }
}
