// Stand-in for RevenueCat's paywall activity.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.app.Activity;
import android.content.Intent;

/** The activity that shows a paywall and ends with its result. */
public class PaywallActivity extends Activity {
    public static final String RESULT_EXTRA = "paywall_result";

    /** Ends the activity with the paywall result as its activity result. */
    public static void g(PaywallActivity activity, PaywallResult result) {
        activity.setResult(RESULT_OK, new Intent().putExtra(RESULT_EXTRA, result.name));
        activity.finish();
    }
}
