package textlayout

import direction.ResolvedDirection
import java.text.Bidi

/** Text laid out in lines split at '\n', with bidi directions from java.text.Bidi. */
class TextLayout(@JvmField val layoutInput: LayoutInput) {
    /** What was laid out. */
    class LayoutInput(@JvmField val text: AnnotatedText)

    private val text: String
        get() = layoutInput.text.text

    fun getLineForOffset(offset: Int): Int {
        var line = 0
        for (i in 0 until offset.coerceIn(0, text.length)) {
            if (text[i] == '\n') line++
        }
        return line
    }

    /** The direction of the bidi run holding the character at [offset]. */
    fun getBidiRunDirection(offset: Int): ResolvedDirection {
        if (text.isEmpty()) return ResolvedDirection.Ltr
        val bidi = Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
        val level = bidi.getLevelAt(offset.coerceIn(0, text.length - 1))
        return if (level % 2 == 1) ResolvedDirection.Rtl else ResolvedDirection.Ltr
    }

    /** The base direction of the paragraph holding [offset]. */
    fun getParagraphDirection(offset: Int): ResolvedDirection {
        val at = offset.coerceIn(0, text.length)
        val start = text.lastIndexOf('\n', at - 1) + 1
        val end = text.indexOf('\n', at).let { if (it == -1) text.length else it }
        if (start >= end) return ResolvedDirection.Ltr
        val bidi = Bidi(text.substring(start, end), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
        return if (bidi.baseIsLeftToRight()) ResolvedDirection.Ltr else ResolvedDirection.Rtl
    }
}
