/*
 * Works through AdsActivity.adUnitIds one unit at a time: each listener carries the index being
 * tried, and a failure moves on to the next index. A load calls launchMainActivity, and so does a
 * failure of the last unit after 500 ms; the interstitial is shown only when it reports itself
 * loaded.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

import dev.garlevik.furniture.addon.school.map.AdsActivity;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialFlow extends AdListener {

    public final int adIndex;
    public final AdsActivity activity;

    public InterstitialFlow(AdsActivity activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }

    @Override
    public void onAdLoaded() {
        // isLoaded() is read before launchMainActivity runs, and that value decides which
        // branch follows.
        boolean loaded = activity.interstitialAd.isLoaded();
        activity.launchMainActivity();
        if (loaded) activity.interstitialAd.show();
        else AdsActivity.loadInterstitial(activity, adIndex + 1);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // With three ids, failures at indexes 0 and 1 load the next unit, and a failure at index 2
        // reaches the timer branch.
        if (adIndex < AdsActivity.adUnitIds.length - 1) {
            AdsActivity.loadInterstitial(activity, adIndex + 1);
        }
        else {
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    // The TimerTask runs on the timer's own thread, so the launch and the show are
                    // moved to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            boolean loaded = activity.interstitialAd.isLoaded();
                            activity.launchMainActivity();
                            if (loaded) activity.interstitialAd.show();
                        }
                    });
                }
            };
            timer.schedule(timerTask, 500);
        }
    }
}
