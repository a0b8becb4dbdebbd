/*
 * Acts as an entry screen that prepares the ad SDKs and user consent before ads load. onCreate
 * initializes sound settings, MobileAds and StartApp, then after two seconds either loads an
 * interstitial at once or, while the consent status is still UNKNOWN, asks for a consent update
 * and branches on the result. loadInterstitial replaces the shared interstitialAd field and
 * attaches an InterstitialFlow listener for the given index. showConsentForm stores its form in
 * the consentForm field, which the update callback then uses. launchMainActivity moves on to
 * MainActivity and closes this screen.
 */
package dev.garlevik.furniture.addon.school.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.ads.ConsentFormCallback;
import app.ads.InterstitialFlow;
import app.ads.core.SoundPlayer;
import app.ads.core.SoundSettings;

import dev.garlevik.trains.addon.R;

import java.net.MalformedURLException;
import java.net.URL;

public class AdsActivity extends AppCompatActivity {
    /**
     * Indexed by loadInterstitial; with one entry, only index 0 is in range.
     */
    public static final String[] adUnitIds = {"ca-app-pub-0000000000000000/0000000000"};
    public ConsentForm consentForm = null;
    public SoundSettings appSettings;
    /**
     * Replaced on every loadInterstitial call, so it always refers to the most recently requested
     * ad.
     */
    public InterstitialAd interstitialAd = new InterstitialAd(this);
    /**
     * Builds a fresh ad for adUnitIds[index] on each call and starts loading it, with an
     * InterstitialFlow listener that receives the same activity and index. An index outside
     * adUnitIds throws ArrayIndexOutOfBoundsException before any request is sent.
     */
    public static void loadInterstitial(final AdsActivity activity, int index) {
        activity.interstitialAd = null;
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(adUnitIds[index]);
        activity.interstitialAd.setAdListener(new InterstitialFlow(activity, index));
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest;
        // Only a NON_PERSONALIZED status adds the "npa"="1" extras bundle for the AdMob adapter;
        // PERSONALIZED, UNKNOWN and every other status send a plain request.
        if (ConsentInformation.a(activity).a().equals(ConsentStatus.NON_PERSONALIZED))
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        else {
            adRequest = new AdRequest.Builder().build();
        }
        activity.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        SoundSettings.getInstance().init(getApplicationContext());
        appSettings = SoundSettings.getInstance();
        // Sound plays when the play_sound preference is false or was never stored, since false is
        // the default.
        if (!appSettings.prefs.getBoolean("play_sound", false)) {
            SoundPlayer.getInstance(this).play();
        }
        String app_ID = getResources().getString(R.string.app_ad_id);
        MobileAds.initialize(this, app_ID);
        StartAppSDK.init(this, getResources()
                .getString(R.string.startapp_id), true);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        // StartApp consent is recorded as true with the current time right away; the consent
        // callback below may record it again as true or false once a status arrives.
        StartAppSDK.setUserConsent (getApplicationContext(),
                "pas",
                System.currentTimeMillis(),
                true);
        // The Handler is created on the main thread in onCreate, so the runnable runs there about
        // 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // Any status other than UNKNOWN skips the consent update and loads the
                // interstitial at once.
                if (!ConsentInformation.a(getApplicationContext())
                        .a().equals(ConsentStatus.UNKNOWN)) {
                    loadInterstitial(AdsActivity.this, 0);
                    return;
                }
                ConsentInformation consentInformation = ConsentInformation
                        .a(getApplicationContext());
                String[] publisherIds = {"pub-0000000000000000"};
                consentInformation.a(publisherIds, new
                        ConsentInfoUpdateListener() {
                            @Override
                            public void a(ConsentStatus consentStatus) {
                                // The status is examined only when e() returns true. Otherwise the
                                // ad loads with no form, as it also does when the update fails in
                                // the error callback below.
                                if (consentInformation.e()) {
                                    switch (consentStatus) {
                                        case PERSONALIZED:
                                            StartAppSDK.setUserConsent (getApplicationContext(),
                                                    "pas",
                                                    System.currentTimeMillis(),
                                                    true);
                                            loadInterstitial(AdsActivity.this, 0);
                                            break;
                                        case NON_PERSONALIZED:
                                            StartAppSDK.setUserConsent (getApplicationContext(),
                                                    "pas",
                                                    System.currentTimeMillis(),
                                                    false);
                                            loadInterstitial(AdsActivity.this, 0);
                                            break;
                                        // UNKNOWN and any other status reach this branch.
                                        default:
                                            showConsentForm(AdsActivity.this, "https://www.google.com/about/company/user-consent-policy.html");

                                            // showConsentForm builds nothing when personal consent
                                            // is already stored, so consentForm may be null or an
                                            // earlier instance here.
                                            if (consentForm != null) {
                                                consentForm.a();
                                            }
                                            break;
                                    }
                                } else {
                                    loadInterstitial(AdsActivity.this, 0);
                                }
                            }
                            @Override
                            public void a(String errorDescription) {
                                loadInterstitial(AdsActivity.this, 0);
                            }
                        });

            }
        }, 2000);
    }

    /**
     * Read from the default SharedPreferences; returns false when the key was never written.
     */
    public boolean hasPersonalConsent() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref consent pers", false);
    }

    /**
     * apply() makes the value visible to hasPersonalConsent at once, but writes it to storage in
     * the background.
     */
    public void setPersonalConsent(boolean b) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref consent pers", b).apply();
    }

    /**
     * Builds a form only when hasPersonalConsent is false, and stores it in the activity's
     * consentForm field for the caller to use. A malformed url is logged, and a null URL is then
     * passed to the builder.
     */
    public static void showConsentForm(final AdsActivity adsAct, final String url) {
        if (!adsAct.hasPersonalConsent()) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL(url);
            } catch (MalformedURLException e) {
                Log.e("AdsActivity", e.getLocalizedMessage());
            }
            adsAct.consentForm = new ConsentForm.Builder(adsAct, privacyUrl)
                    .a(new ConsentFormCallback(adsAct))
                    .c()
                    .b()
                    .a();
        }
    }

    /**
     * finish() removes this screen from the back stack, so Back from MainActivity does not return
     * to it.
     */
    public final void launchMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
