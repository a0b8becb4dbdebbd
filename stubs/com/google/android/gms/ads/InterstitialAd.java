// Stand-in for the ad SDK's interstitial (an ad service, not rebuilt): no network. A load
// reports later on the main looper: loaded when an ad unit is set, else failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    public String adUnitId;
    public AdListener listener = new AdListener();
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no ad unit this reports failure through the listener, whereas the SDK's
                // loadAd throws IllegalStateException when no ad unit is set.
                if (adUnitId != null) {
                    loaded = true;
                    listener.onAdLoaded();
                } else {
                    // 1: a request that cannot be served.
                    listener.onAdFailedToLoad(1);
                }
            }
        });
    }

    /** Shows the loaded ad, which is then used up, and reports it closed. */
    public void show() {
        Log.i("Ads", "interstitial shown: " + adUnitId);
        loaded = false;
        listener.onAdClosed();
    }
}
