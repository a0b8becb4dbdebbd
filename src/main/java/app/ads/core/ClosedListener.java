/*
 * On close, rebuilds the interstitial through setupInterstitial, using the manager and context
 * held by the AdLoadListener.
 */
package app.ads.core;

import com.google.android.gms.ads.AdListener;

public class ClosedListener extends AdListener {

    public final AdLoadListener outer;

    public ClosedListener(AdLoadListener adLoadListener) {
        this.outer = adLoadListener;
    }

    @Override
    public void onAdClosed() {
        outer.manager.setupInterstitial(outer.context);
    }
}
