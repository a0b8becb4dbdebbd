/*
 * Used by AdManager.setupInterstitialWithListener: shows the interstitial as soon as it loads,
 * falls back to a StartApp ad when loading fails, and on close rebuilds a plain interstitial.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdLoadListener extends AdListener {

    public final Context context;
    public final AdManager manager;

    public AdLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        // The ClosedListener goes onto the interstitial that just closed, before setupInterstitial
        // replaces the manager's field with a new one.
        manager.interstitial.setAdListener(new ClosedListener(this));
        manager.setupInterstitial(context);
    }

    @Override
    public void onAdLoaded() {
        manager.interstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Any failure code falls back to StartAppAd.showAd with this listener's context.
        StartAppAd.showAd(context);
    }
}
