/*
 * Robolectric tests of AdManager's shared instance, its interstitial lifecycle, the StartApp
 * fallback on a failed load, and how the ad request follows the saved consent status. Each test
 * starts from the cleared singletons that AppTest's setup leaves.
 */
package dev.garlevik.trains.addon;

import android.content.Context;
import android.os.Looper;

import app.ads.core.AdLoadListener;
import app.ads.core.AdManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdManagerTest extends AppTest {

    public final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void interstitialShowsOnLoadAndReloadsAfterEachClose() {
        AdManager manager = AdManager.getInstance(context);
        assertSame(manager, AdManager.getInstance(context));
        manager.setupInterstitialWithListener(context);
        InterstitialAd first = manager.interstitial;
        // Idling lets the load finish. The assertions then expect the manager to have swapped in a
        // new, loaded interstitial instead of loading the first one.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isLoaded());
        InterstitialAd second = manager.interstitial;
        assertNotSame(first, second);
        assertTrue(second.isLoaded());
        second.show();
        assertFalse(second.isLoaded());
        // After show the ad reports unloaded, and one more idle is expected to reload it with no
        // call from the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isLoaded());
    }

    @Test
    public void failedLoadFallsBackToStartApp() {
        // Calls the failure callback directly with error code 3 and expects exactly one log line
        // under the StartApp tag.
        new AdLoadListener(AdManager.getInstance(context), context).onAdFailedToLoad(3);
        assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
    }

    @Test
    public void requestAsksForNonPersonalizedAdsOnlyWhenSaved() {
        // With no saved status, and with PERSONALIZED, the request carries no network extras. Only
        // NON_PERSONALIZED adds an AdMob bundle whose "npa" is "1".
        assertTrue(AdManager.buildAdRequest(context).networkExtras.isEmpty());
        ConsentInformation.a(context).a(ConsentStatus.PERSONALIZED);
        assertTrue(AdManager.buildAdRequest(context).networkExtras.isEmpty());
        ConsentInformation.a(context).a(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", AdManager.buildAdRequest(context).networkExtras.get(AdMobAdapter.class)
                .getString("npa"));
    }
}
