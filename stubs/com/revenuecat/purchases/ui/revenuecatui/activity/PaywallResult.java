// Stand-in for RevenueCat's paywall outcome.
package com.revenuecat.purchases.ui.revenuecatui.activity;

/** How a paywall ended: its name, such as "Cancelled". */
public class PaywallResult {
    public final String name;

    public PaywallResult(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
