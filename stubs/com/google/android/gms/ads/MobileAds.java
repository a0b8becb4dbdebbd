// Stand-in for the ad SDK's entry point (an ad service, not rebuilt): it keeps the app id and
// reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
        Log.i("Ads", "initialised for " + appId);
    }
}
