package editing

import textrange.SelectionRange
import textrange.StyledText

/** Editor state: text, packed selection and composition. */
data class EditorValue(@JvmField val text: StyledText, @JvmField val selection: Long, @JvmField val composition: SelectionRange?)
