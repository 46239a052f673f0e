// Stand-in for RevenueCat's paywall asset warming step.
package com.revenuecat.purchases.paywalls;

import java.util.Collection;

public class PaywallAssetWarming {
    /** Hands each asset to the warmer. */
    public static void a(PaywallAssetWarming warming, PaywallAssetWarmer warmer, Collection<?> assets) {
        for (Object asset : assets) {
            warmer.warm(asset);
        }
    }
}
