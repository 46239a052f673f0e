// Stand-in for RevenueCat's result callback interface.
package com.revenuecat.purchases.interfaces;

/** Receives one result. */
public interface Callback<T> {
    void onReceived(T value);
}
