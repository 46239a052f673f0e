package textlayout

/** Text with annotation ranges over it (null when it has none). */
class AnnotatedText(@JvmField val text: String, @JvmField val annotations: List<Any?>? = null)
