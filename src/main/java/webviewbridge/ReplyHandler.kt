package webviewbridge

import app.camera.ChannelHandler

/**
 * Turns the other side's answer to a sent message into a result for [callback]: a list of three
 * is an error, any other list is success, and no list means the channel was not reached.
 */
open class ReplyHandler(@JvmField val callback: Any?, @JvmField val tag: Int) : ChannelHandler {
    override fun onResult(result: Any?) {
        val outcome: Any = if (result is List<*>) {
            if (result.size > 1) ub.k_2(ApiError(result[0] as String, result[1] as String?, result[2])) else Unit
        } else {
            ub.k_2(ApiError("channel-error", "Unable to establish connection on channel.", ""))
        }
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(ub.l_2(outcome))
    }
}
