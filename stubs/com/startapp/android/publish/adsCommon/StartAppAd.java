// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): no network; an ad it would show
// is logged.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartApp", "ad shown in " + context.getClass().getSimpleName());
    }

    /** No ad is ever shown on its own here. */
    public static void disableAutoInterstitial() {
    }

    /** No splash is ever shown here. */
    public static void disableSplash() {
    }
}
