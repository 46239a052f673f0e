package app.camera

import com.revenuecat.purchases.ui.revenuecatui.components.webview.`PaywallWebViewStartUp$requestStartUp$1`

/** Reports a finished start-up to its callback; kind 21 is the manual start-up, which succeeded. */
class CallbackTask(private val callback: `PaywallWebViewStartUp$requestStartUp$1`?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 21) callback!!.onResult(g7.q_2(true, null))
    }
}
