// Stand-in for RevenueCat's paywall asset warmer: remembers what it was asked to warm.
package com.revenuecat.purchases.paywalls;

import java.util.ArrayList;
import java.util.List;

public class PaywallAssetWarmer {
    public final List<Object> warmed = new ArrayList<>();

    public void warm(Object asset) {
        warmed.add(asset);
    }
}
