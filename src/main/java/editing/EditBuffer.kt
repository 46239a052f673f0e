package editing

import segments.TextSupport
import textrange.SelectionRange
import util.Utils

/** Text being edited, with its selection (start may exceed end) and optional composition. */
class EditBuffer(text: String, selectionStart: Int, selectionEnd: Int) {
    @JvmField
    val gapBuffer = TextSupport(text)

    var selectionStart: Int = selectionStart
        private set

    var selectionEnd: Int = selectionEnd
        private set

    private var compositionStart = -1
    private var compositionEnd = -1

    fun composition(): SelectionRange? =
        if (compositionStart < 0) null else SelectionRange(Utils.textRange(compositionStart, compositionEnd))

    fun setComposition(start: Int, end: Int) {
        compositionStart = start
        compositionEnd = end
    }

    fun setSelection(start: Int, end: Int) {
        selectionStart = start
        selectionEnd = end
    }

    /** Replaces [start, end) and puts the cursor after the new text; the composition ends. */
    fun replace(start: Int, end: Int, text: String) {
        val min = Math.min(start, end)
        gapBuffer.replace(min, Math.max(start, end), text)
        selectionStart = min + text.length
        selectionEnd = selectionStart
        compositionStart = -1
        compositionEnd = -1
    }
}
