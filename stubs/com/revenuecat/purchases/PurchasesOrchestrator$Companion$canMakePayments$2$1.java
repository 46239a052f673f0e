// Stand-in for RevenueCat's "can make payments" check: a billing service, so it answers unpaid.
package com.revenuecat.purchases;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    private PurchasesOrchestrator$Companion$canMakePayments$2$1() {}

    /** Answers once, through the flag: payments are possible only on a ready billing connection. */
    public static void b(billing.BillingConnection connection, AtomicBoolean answered, com.revenuecat.purchases.interfaces.Callback<Boolean> callback) {
        if (!answered.getAndSet(true)) {
            callback.onReceived(connection.ready);
        }
    }
}
