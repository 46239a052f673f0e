/*
 * Builds each editable as a SpannableStringBuilder over the source, and its companion holds a
 * lock, a cached instance and a class.
 */
package emoji

import android.text.Editable
import android.text.SpannableStringBuilder

/** The shared editable factory for emoji-aware edit texts. */
class WatcherEditableFactory : Editable.Factory() {
    /**
     * A null source gives an empty builder instead of failing.
     */
    override fun newEditable(source: CharSequence?): Editable = SpannableStringBuilder(source ?: "")

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: WatcherEditableFactory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
