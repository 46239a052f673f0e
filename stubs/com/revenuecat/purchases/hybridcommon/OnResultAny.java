// Stand-in for RevenueCat's hybrid-layer result listener.
package com.revenuecat.purchases.hybridcommon;

/** Receives the result of a hybrid call. */
public interface OnResultAny {
    void onReceived(Object result);
}
