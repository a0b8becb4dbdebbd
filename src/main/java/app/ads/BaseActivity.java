/*
 * Base activity that binds the process-wide SoundSettings in onCreate, ticks the saved
 * "play_sound" flag in the options menu, and routes the menu's two items. The sound item stores
 * its new checked state and then starts or stops the shared SoundPlayer from the stored value. The
 * privacy item either builds a consent form or launches the policy page. showInterstitialEveryTwo
 * keeps its count in the static AdCounter.showCount, so calls made from any screen advance one
 * shared counter.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.ads.consent.ConsentListener;
import app.ads.consent.ConsentManager;
import app.ads.core.AdCounter;
import app.ads.core.AdManager;
import app.ads.core.SoundPlayer;
import app.ads.core.SoundSettings;

import dev.garlevik.trains.addon.R;

import java.net.MalformedURLException;
import java.net.URL;

public class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; both menu callbacks read prefs through it, so they rely on onCreate
     * having run first.
     */
    public SoundSettings soundSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the instance is kept, because onCreateOptionsMenu reads
        // soundSettings.prefs.
        SoundSettings.getInstance().init(getApplicationContext());
        soundSettings = SoundSettings.getInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_sound);
        // The item starts unchecked when "play_sound" has never been saved.
        item.setChecked(soundSettings.prefs.getBoolean("play_sound", false));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_sound:
                // The new checked state is what gets persisted.
                item.setChecked(!item.isChecked());
                SharedPreferences.Editor editor = this.soundSettings.prefs.edit();
                editor.putBoolean("play_sound", item.isChecked());
                editor.apply();
                // apply() updates the in-memory preferences at once, so this reads the value just
                // written. Sound plays when the item is now unchecked and stops when it is
                // checked.
                if (!this.soundSettings.prefs.getBoolean("play_sound", false)) {
                    SoundPlayer.getInstance(this).play();
                } else {
                    SoundPlayer.getInstance(this).stop();
                }
                break;
            case R.id.action_settings:
                // ConsentInformation.a(this).e() decides between showing the consent form and
                // opening the policy page.
                if (ConsentInformation.a(this).e()) {
                    // Built anew on every tap, so no form from an earlier tap is carried over.
                    ConsentManager consentManager = new ConsentManager(this);
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("https://www.google.com/about/company/user-consent-policy.html");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // The form is stored in manager.form before a() runs, because
                    // ConsentListener.a() reads that field.
                    consentManager.form = new ConsentForm.Builder(consentManager.context, privacyUrl)
                            .a(new ConsentListener(consentManager))
                            .c()
                            .b()
                            .a();
                    consentManager.form.a();
                } else {
                    openPrivacyPolicy();
                }
                break;
        }

        // Every item, handled or not, also goes to the superclass and returns its result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the policy URL into a Uri and starts an ACTION_VIEW intent, letting the system pick
     * the app that shows the page.
     */
    public void openPrivacyPolicy() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://www.google.com/about/company/user-consent-policy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(privacyUrl.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Counts calls and acts on every second one, then resets to 0. Calls 1 to 4 act on 2 and 4.
     * When there is no interstitial or it is not loaded, a StartApp ad is shown instead.
     */
    public void showInterstitialEveryTwo() {
        // A static field, so the count is shared by every activity and lasts until the process
        // ends or something resets it.
        AdCounter.showCount++;
        // With >=, a count that is already above 2 still triggers and resets. From 1, this call
        // makes 2, so an ad is tried and the count returns to 0.
        if (AdCounter.showCount >= 2) {
            AdManager adManager = AdManager.getInstance(this);
            InterstitialAd interstitial = adManager.interstitial;
            // isLoaded is false while a load is still pending and, as AdManagerTest expects, right
            // after an interstitial has been shown.
            if (interstitial != null && interstitial.isLoaded()) {
                adManager.interstitial.show();
            } else {
                StartAppAd.showAd(adManager.context);
            }
            // The reset runs whichever ad branch was taken.
            AdCounter.showCount = 0;
        }
    }
}
