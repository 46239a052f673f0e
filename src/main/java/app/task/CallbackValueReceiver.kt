/*
 * Wraps a Kotlin callback as a ValueCallback and passes the received value on as a Boolean-based
 * or String-based ValueResult, depending on kind.
 */
package app.task

import android.webkit.ValueCallback
import result.ValueResult

class CallbackValueReceiver (val kind: Int, val callback: (ValueResult) -> Unit) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (kind) {
            0 -> callback(ValueResult(value as Boolean?))
            else -> callback(ValueResult(value as String?))
        }
    }
}
