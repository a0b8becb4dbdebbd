// Stand-in for the ad SDK's entry point (an ad service, not rebuilt): it logs the app id and
// reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.i("Ads", "initialised for " + appId);
    }
}
