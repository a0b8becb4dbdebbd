// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): no network. It keeps the user's
// consent in SharedPreferences.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "initialised for " + appId);
    }

    public static void setUserConsent(Context context, String type, long time, boolean consent) {
        context.getSharedPreferences("startapp", Context.MODE_PRIVATE).edit()
                .putBoolean(type, consent).putLong(type + " time", time).apply();
    }
}
