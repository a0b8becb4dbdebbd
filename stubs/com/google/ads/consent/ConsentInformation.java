// Stand-in for the ad consent SDK (an ad service, not rebuilt): no server is asked. The status
// is kept in SharedPreferences, and consent applies where the device's region is in the EEA or
// unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class ConsentInformation {

    public static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IS", "IT", "LV", "LI", "LT", "LU", "MT", "NL",
            "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE");

    public final Context context;
    public final SharedPreferences prefs;

    public ConsentInformation(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** All state is in SharedPreferences, so every instance shares it. */
    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** The saved status, UNKNOWN until one is saved. */
    public ConsentStatus a() {
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void a(ConsentStatus consentStatus) {
        prefs.edit().putString("status", consentStatus.name()).apply();
    }

    /** Whether consent applies: the device's region is in the EEA or unknown. */
    public boolean e() {
        String region = context.getResources().getConfiguration().locale.getCountry();
        return region.isEmpty() || EEA.contains(region);
    }

    /** Reports the saved status later on the main looper; an error when no publisher id is given. */
    public void a(final String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (publisherIds == null || publisherIds.length == 0)
                    listener.a("No publisher id");
                else
                    listener.a(a());
            }
        });
    }
}
