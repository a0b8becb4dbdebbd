package app.ads.core;

import a.e.b.c.f.a.x32;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import dev.garlevik.trains.addon.R;

public class AdManager {

    public Context context;
    public a.e.b.c.a.h interstitial;
    public static AdManager instance;
    private static String[] appAdIds = {"ca-app-pub-0000000000000000/0000000000"};

    public AdManager(Context context) {
        this.context = context;

        String appAdId = context.getResources().getString(R.string.app_ad_id);
        // Runs once per instance. Callers that go through getInstance share one instance.
        x32.a().a(context, appAdId, null);

    }

    public static void reload(AdManager manager) {
        manager.loadAd();
    }

    public static a.e.b.c.a.d_2 buildAdRequest(Context context) {
        Bundle extras = new Bundle();
        // The "npa" extra is attached only when the status is NON_PERSONALIZED. Every other status
        // gets a request without extras.
        extras.putString("npa", "1");
        a.e.b.c.a.d_2 adRequest;
        if (ConsentInformation
                .a(context)
                .a()
                .equals(ConsentStatus.NON_PERSONALIZED)) {
            a.e.b.c.a.d_2.a_2 builder = new a.e.b.c.a.d_2.a_2();
            builder.a(AdMobAdapter.class, extras);
            adRequest = builder.a();
        } else {
            adRequest = new a.e.b.c.a.d_2.a_2().a();
        }
        return adRequest;
    }

    /**
     * The first caller's context is kept; later context arguments are ignored.
     */
    public static AdManager getInstance(Context context) {
        if (AdManager.instance == null)
            AdManager.instance = new AdManager(context);
        return AdManager.instance;
    }

    /**
     * AdLoadListener's a() later attaches a ClosedListener and rebuilds the interstitial through
     * setupInterstitial.
     */
    public void setupInterstitialWithListener(final Context context) {

        this.interstitial = new a.e.b.c.a.h(context);
        interstitial.a(context.getResources().getString(R.string.interstitial_ad_unit_id));
        this.interstitial.a(new AdLoadListener(this, context));
        loadAd();
    }

    public void setupInterstitial(final Context context) {

        interstitial = new a.e.b.c.a.h(context);
        interstitial.a(context.getResources().getString(R.string.interstitial_ad_unit_id));
        // On a(), the same interstitial is loaded again with a fresh request.
        interstitial.a(new a.e.b.c.a.b_2() {
            @Override
            public void a() {
                AdManager.reload(AdManager.this);
            }
        });
        loadAd();
    }

    /**
     * Needs interstitial to have been set by one of the setup methods.
     */
    public final void loadAd() {
        interstitial.a(AdManager.buildAdRequest(context));
    }
}
