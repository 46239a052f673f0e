package textlayout

/** An annotation [item] over text[start, end). */
class AnnotationRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)
