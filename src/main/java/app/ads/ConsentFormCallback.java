/*
 * Reacts to consent-form events for an AdsActivity: the chosen status sets the activity's
 * personal-consent flag and then starts the interstitial chain, while an error reason is shown as
 * a long toast.
 */
package app.ads;

import android.widget.Toast;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import dev.garlevik.furniture.addon.school.map.AdsActivity;

public class ConsentFormCallback extends ConsentFormListener {

    public final AdsActivity activity;

    public ConsentFormCallback(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.consentForm != null)
            activity.consentForm.b();
    }

    @Override
    public void b() {

    }

    @Override
    public void a(ConsentStatus consentStatus, Boolean aBoolean) {
        // Only PERSONALIZED sets the flag; every other status clears it, and the load from index 0
        // follows in either case.
        if (consentStatus == ConsentStatus.PERSONALIZED)
            activity.setPersonalConsent(true);
        else
            activity.setPersonalConsent(false);
        AdsActivity.loadInterstitial(activity, 0);
    }

    @Override
    public void a(String errorReason) {
        Toast.makeText(activity, errorReason, Toast.LENGTH_LONG).show();
    }
}
