// Stand-in for RevenueCat's Flutter plugin: keeps the events it would send to Dart.
package com.revenuecat.purchases_flutter;

import java.util.ArrayList;
import java.util.List;

public class PurchasesFlutterPlugin {
    public final List<Object[]> sentEvents = new ArrayList<>();

    /** Sends a method call with its argument to the Dart side. */
    public static void b(PurchasesFlutterPlugin plugin, String method, Object argument) {
        plugin.sentEvents.add(new Object[] {method, argument});
    }
}
