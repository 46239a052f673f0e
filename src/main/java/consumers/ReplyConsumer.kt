package consumers

import fonts.FontWorker
import fonts.TypefaceResult
import java.util.function.Consumer
import replies.CallbackWithExecutor

/**
 * Takes a font fetch's result. Kind 3 hands it to a CallbackWithExecutor; kind 4 takes every reply
 * queued for the cache id [target] and passes the result to each. A null result is a failed load.
 */
class ReplyConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(result: Any?) {
        val typefaceResult = result as TypefaceResult? ?: TypefaceResult(null, -3)
        if (kind == 3) {
            (target as CallbackWithExecutor).onTypefaceResult(typefaceResult)
            return
        }
        val replies = synchronized(FontWorker.lock) { FontWorker.pendingReplies.remove(target as String) } ?: return
        for (reply in replies) {
            @Suppress("UNCHECKED_CAST")
            (reply as Consumer<Any?>).accept(typefaceResult)
        }
    }
}
