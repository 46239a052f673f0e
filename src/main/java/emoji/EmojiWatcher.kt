package emoji

import android.text.Editable
import android.text.TextWatcher
import widgets.TextInput

/** Watches an edit text's changes; [changes] counts the edits seen. */
class EmojiWatcher(@JvmField val editText: TextInput) : TextWatcher {
    var changes = 0
        private set

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changes++
    }

    override fun afterTextChanged(s: Editable?) {}
}
