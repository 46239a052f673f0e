package reply

import app.camera.ChannelHandler
import org.json.JSONObject

/** Hands on whether the other side handled a key event, read from its answer's "handled" flag. */
class ReplyBridge(@JvmField val target: Any?, @JvmField val tag: Int) : ChannelHandler {
    override fun onResult(result: Any?) {
        val handled = when (result) {
            is Map<*, *> -> result["handled"] == true
            is JSONObject -> result.optBoolean("handled", false)
            else -> false
        }
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(handled)
    }
}
