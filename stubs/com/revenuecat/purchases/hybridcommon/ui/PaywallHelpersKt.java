// Stand-in for RevenueCat's paywall presentation helpers: starts the paywall activity.
package com.revenuecat.purchases.hybridcommon.ui;

import android.content.Intent;

import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;

public final class PaywallHelpersKt {
    public static final String OFFERING_EXTRA = "offering_identifier";

    private PaywallHelpersKt() {
    }

    /** Presents the paywall of the given offering from the activity; the user has no entitlement here, so it always shows. */
    public static void a(androidx.fragment.app.p0_2 activity, String offeringIdentifier, PresentPaywallOptions options, PresentPaywallOptions fallback) {
        activity.startActivity(new Intent(activity, PaywallActivity.class).putExtra(OFFERING_EXTRA, offeringIdentifier));
    }
}
