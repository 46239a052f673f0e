// Stand-in for RevenueCat's paywall web view start-up listener.
package com.revenuecat.purchases.ui.revenuecatui.components.webview;

import java.util.function.Consumer;

/** Waits for the start-up result of the paywall web view and hands it to the requester. */
public class PaywallWebViewStartUp$requestStartUp$1 {
    private final Consumer<g7.q_2> requester;

    public PaywallWebViewStartUp$requestStartUp$1(Consumer<g7.q_2> requester) {
        this.requester = requester;
    }

    public void onResult(g7.q_2 result) {
        requester.accept(result);
    }
}
