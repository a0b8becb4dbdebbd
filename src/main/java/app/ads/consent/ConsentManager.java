/*
 * Holds a context and a consent form, and records a personalization choice in two places: the
 * default shared preferences and the StartApp SDK.
 */
package app.ads.consent;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.ads.consent.ConsentForm;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ConsentManager {

    public final Context context;
    public ConsentForm form;

    public ConsentManager(Context context) {
        this.context = context;
    }

    public void setPersonalized(boolean personalized) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("pref consent pers", personalized)
                .apply();


        StartAppSDK.setUserConsent(context,
                "pas", System.currentTimeMillis(), personalized);

    }
}
