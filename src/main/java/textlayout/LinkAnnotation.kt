package textlayout

/** A link over a text range. */
class LinkAnnotation(@JvmField val url: String)
