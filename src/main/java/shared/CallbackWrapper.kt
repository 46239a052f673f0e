package shared

import com.revenuecat.purchases.ui.revenuecatui.components.webview.`PaywallWebViewStartUp$requestStartUp$1`

/** Turns the compat start-up's success or failure into a start-up result; kind 9 is the paywall's. */
class CallbackWrapper(private val callback: `PaywallWebViewStartUp$requestStartUp$1`?, private val kind: Int) {
    fun onSuccess() {
        if (kind == 9) callback!!.onResult(g7.q_2(true, null))
    }

    fun onFailure(message: String?) {
        if (kind == 9) callback!!.onResult(g7.q_2(false, message))
    }
}
