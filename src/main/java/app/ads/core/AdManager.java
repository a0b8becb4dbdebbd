/*
 * Creates and reloads interstitial ads around one shared instance. The constructor initializes
 * MobileAds with the app id from resources; setupInterstitialWithListener or setupInterstitial
 * then builds an interstitial, attaches a listener and loads it. Every load goes through loadAd,
 * which builds its request from the stored context and the consent status that ConsentInformation
 * returns for that context.
 */
package app.ads.core;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import dev.garlevik.trains.addon.R;

public class AdManager {

    public Context context;
    public InterstitialAd interstitial;
    /**
     * Set by getInstance on its first call; later calls return the same instance whatever context
     * they pass.
     */
    public static AdManager instance;
    private static String[] appAdIds = {"ca-app-pub-0000000000000000/0000000000"};

    public AdManager(Context context) {
        this.context = context;

        String appAdId = context.getResources().getString(R.string.app_ad_id);
        MobileAds.initialize(context, appAdId);

    }

    public static void reload(AdManager manager) {
        manager.loadAd();
    }

    public static AdRequest buildAdRequest(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest;
        // The npa extra is attached only when the returned status equals NON_PERSONALIZED; any
        // other status sends a plain request.
        if (ConsentInformation
                .a(context)
                .a()
                .equals(ConsentStatus.NON_PERSONALIZED)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        return adRequest;
    }

    public static AdManager getInstance(Context context) {
        if (AdManager.instance == null)
            AdManager.instance = new AdManager(context);
        return AdManager.instance;
    }

    /**
     * On close, AdLoadListener attaches a ClosedListener and rebuilds the interstitial through
     * setupInterstitial.
     */
    public void setupInterstitialWithListener(final Context context) {

        this.interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        this.interstitial.setAdListener(new AdLoadListener(this, context));
        loadAd();
    }

    /**
     * The ad is built with the passed context, while loadAd builds its request with the context
     * stored at construction.
     */
    public void setupInterstitial(final Context context) {

        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        // On close, the same interstitial is loaded again with a fresh request.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads the same interstitial object after each close, so this one ad keeps
                // cycling through load and close.
                AdManager.reload(AdManager.this);
            }
        });
        loadAd();
    }

    public final void loadAd() {
        interstitial.loadAd(AdManager.buildAdRequest(context));
    }
}
