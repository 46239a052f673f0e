/*
 * Wraps a mutable character buffer with a lazily built word BreakIterator that every replace
 * discards, so the next read rebuilds it over the new text.
 */
package segments

import java.text.BreakIterator

/** Mutable text with a word break iterator over its current content. */
class TextSupport(text: CharSequence) {
    private val chars = StringBuilder(text)
    private var iterator: BreakIterator? = null

    val breakIterator: BreakIterator
        get() = iterator ?: BreakIterator.getWordInstance().also {
            it.setText(chars.toString())
            iterator = it
        }

    fun getLength(): Int = chars.length

    fun checkOffset(offset: Int) {
        // The end of the text is a valid offset, so empty text accepts only 0.
        require(offset in 0..chars.length) { "Invalid offset: " + offset + ". Valid range is [0 , " + chars.length + "]" }
    }

    fun replace(start: Int, end: Int, text: CharSequence) {
        chars.replace(start, end, text.toString())
        iterator = null
    }

    override fun toString(): String = chars.toString()
}
