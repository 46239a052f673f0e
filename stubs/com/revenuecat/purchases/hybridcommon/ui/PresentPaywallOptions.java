// Stand-in for RevenueCat's paywall presentation options.
package com.revenuecat.purchases.hybridcommon.ui;

/** Options of one paywall presentation: the entitlement that makes it unnecessary, if any. */
public class PresentPaywallOptions {
    public final String requiredEntitlementIdentifier;

    public PresentPaywallOptions(String requiredEntitlementIdentifier) {
        this.requiredEntitlementIdentifier = requiredEntitlementIdentifier;
    }
}
