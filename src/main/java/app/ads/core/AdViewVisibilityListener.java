package app.ads.core;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdViewVisibilityListener extends AdListener {

    public final AdView adView;

    public AdViewVisibilityListener(AdManager manager, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Visibility follows the last callback: GONE after a failed load, VISIBLE after a load.
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
