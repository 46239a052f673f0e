// Stand-in for RevenueCat's device identifier fetcher: no advertising service here, only the Android id.
package com.revenuecat.purchases.google.attribution;

import android.app.Application;
import android.provider.Settings;
import java.util.HashMap;
import java.util.Map;

public class GoogleDeviceIdentifiersFetcher {
    /** Collects the identifiers it can read and hands them to the callback. */
    public static void a(GoogleDeviceIdentifiersFetcher fetcher, Application application, attribution.DeviceIdentifiersCallback callback) {
        Map<String, String> identifiers = new HashMap<>();
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            identifiers.put("androidId", androidId);
        }
        callback.onIdentifiers(identifiers);
    }
}
