package text

import android.view.KeyCharacterMap

/**
 * Turns the code points of key events into characters, joining a dead (combining) accent with
 * the key that follows it.
 */
class CharacterMapper {
    private var pendingAccent = 0

    fun map(codePoint: Int): Char? {
        if (codePoint == 0) return null
        if (codePoint and KeyCharacterMap.COMBINING_ACCENT != 0) {
            val accent = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            pendingAccent = if (pendingAccent == 0) accent else KeyCharacterMap.getDeadChar(pendingAccent, accent)
            return accent.toChar()
        }
        if (pendingAccent != 0) {
            val combined = KeyCharacterMap.getDeadChar(pendingAccent, codePoint)
            pendingAccent = 0
            if (combined > 0) return combined.toChar()
        }
        return codePoint.toChar()
    }
}
