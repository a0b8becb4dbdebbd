package app.ads.core;

import android.view.View;

import com.google.android.gms.ads.AdView;

public class AdViewVisibilityListener extends a.e.b.c.a.b_2 {

    public final AdView adView;

    public AdViewVisibilityListener(AdManager manager, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void a(int errorCode) {
        // Visibility follows the last callback: GONE after a(int), VISIBLE after d().
        adView.setVisibility(View.GONE);
    }

    @Override
    public void d() {
        adView.setVisibility(View.VISIBLE);
    }
}
