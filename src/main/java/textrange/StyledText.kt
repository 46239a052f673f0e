package textrange

/** Text with optional span styles. */
data class StyledText(@JvmField val text: String, @JvmField val spans: List<*>?) {
    /** The 2 bit of [defaults] leaves the spans unset. */
    constructor(text: String, spans: Any?, defaults: Int) : this(text, if (defaults and 2 != 0) null else spans as List<*>?)

    override fun toString(): String = text
}
