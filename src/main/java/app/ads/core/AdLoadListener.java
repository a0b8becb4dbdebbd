package app.ads.core;

import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdLoadListener extends a.e.b.c.a.b_2 {

    public final Context context;
    public final AdManager manager;

    public AdLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void a() {
        // The ClosedListener goes on the current interstitial just before setupInterstitial
        // replaces the field with a new one.
        manager.interstitial.a(new ClosedListener(this));
        manager.setupInterstitial(context);
    }

    @Override
    public void d() {
        manager.interstitial.a.c();
    }

    @Override
    public void a(int errorCode) {
        // Any a(int) code falls back to StartAppAd.showAd with this listener's context.
        StartAppAd.showAd(context);
    }
}
