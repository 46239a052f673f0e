// Stand-in for RevenueCat's hybrid-layer helper functions.
package com.revenuecat.purchases.hybridcommon;

/** Helpers of the hybrid layer. */
public final class CommonKt {
    private CommonKt() {}

    /** Delivers a Boolean outcome to the listener. */
    public static void e(OnResultAny onResult, Boolean value) {
        onResult.onReceived(value);
    }
}
