package app.ads;

import dev.garlevik.furniture.addon.school.map.AdsActivity;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialFlow extends a.e.b.c.a.b_2 {

    public final int adIndex;
    public final AdsActivity activity;

    public InterstitialFlow(AdsActivity activity, int adIndex) {
        this.activity = activity;
        this.adIndex = adIndex;
    }

    @Override
    public void d() {
        // The a() result is read before launchMainActivity runs, and that value decides which
        // branch follows.
        boolean loaded = activity.interstitialAd.a();
        activity.launchMainActivity();
        // Otherwise loading moves on to the next ad unit index.
        if (loaded) activity.interstitialAd.a.c();
        else AdsActivity.loadInterstitial(activity, adIndex + 1);
    }

    @Override
    public void a(int errorC) {
        // Ad units are tried in order. The delayed launch happens only after the last index fails.
        // With 3 units, indexes 0, 1 and 2 are tried.
        if (adIndex < AdsActivity.adUnitIds.length - 1) {
            AdsActivity.loadInterstitial(activity, adIndex + 1);
        }
        else {
            // TimerTask runs on the Timer's own thread, so the launch after 500 ms is passed back
            // to the UI thread.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            boolean loaded = activity.interstitialAd.a();
                            activity.launchMainActivity();
                            if (loaded) activity.interstitialAd.a.c();
                        }
                    });
                }
            };
            timer.schedule(timerTask, 500);
        }
    }
}
