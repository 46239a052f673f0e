package editing

/** One edit applied to an [EditBuffer]. */
interface EditCommand {
    fun applyTo(buffer: EditBuffer)
}

/** Replaces the composition, or else the selection, with [text] and puts the cursor after it. */
data class CommitTextCommand(val text: String) : EditCommand {
    override fun applyTo(buffer: EditBuffer) {
        val composition = buffer.composition()
        if (composition != null) {
            buffer.replace(textrange.SelectionRange.minOf(composition.packedValue), textrange.SelectionRange.maxOf(composition.packedValue), text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, text)
        }
    }
}

/** Moves the selection; offsets are clamped to the text. */
data class SetSelectionCommand(val start: Int, val end: Int) : EditCommand {
    override fun applyTo(buffer: EditBuffer) {
        val length = buffer.gapBuffer.getLength()
        buffer.setSelection(start.coerceIn(0, length), end.coerceIn(0, length))
    }
}
