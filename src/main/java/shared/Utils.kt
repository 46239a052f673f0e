package shared

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.provider.FontRequest
import emoji.FontConfig
import emoji.FontRequestLoader

object Utils {
    /** The arguments of a channel call, in order. */
    @JvmStatic
    fun argumentList(vararg values: Any?): List<Any?> = values.toList()

    /** The emoji font config from the system font provider, or null when there is none. */
    @JvmStatic
    fun createFontConfig(context: Context): FontConfig? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        val provider = providers.firstOrNull { it.providerInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 }?.providerInfo
            ?: return null
        val request = FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font")
        return FontConfig(FontRequestLoader(context, request))
    }
}
