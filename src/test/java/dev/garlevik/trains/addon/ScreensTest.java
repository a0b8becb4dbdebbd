/*
 * Robolectric tests of the main and More screens through their real layouts: button clicks, the ad
 * counter, the sound menu item, and both routes of the privacy item. main() builds MainActivity
 * with setup() and idles the looper so posted work settles, and menu() reads the toolbar's menu.
 * Under the de-rDE qualifier the privacy item is expected to show the consent form, while the
 * default locale makes it open the policy page.
 */
package dev.garlevik.trains.addon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.ads.core.AdCounter;
import app.ads.core.AdManager;
import app.ads.core.SoundPlayer;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import dev.garlevik.furniture.addon.school.map.ItemActivivty;
import dev.garlevik.furniture.addon.school.map.MainActivity;
import dev.garlevik.furniture.addon.school.map.MoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    public MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Menu menu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void mainScreenButtonsOpenTheMoreScreenAndCount() {
        MainActivity activity = main();
        assertEquals(2, menu(activity).size());
        // Each button is expected to start MoreActivity and add one to the counter. It ends at 3,
        // not reset at 2, so these clicks only count and never go through the every-second-call
        // check.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3}) {
            activity.findViewById(id).performClick();
            assertEquals(MoreActivity.class.getName(), next(activity));
        }
        assertEquals(3, AdCounter.showCount);
    }

    @Test
    public void moreScreenShowsAnAdOnEverySecondCallAndOpensTheStepScreen() {
        // Starting at 1, creating the More screen is expected to make the second call. The count
        // resets to 0 and, with no loaded interstitial yet, the StartApp fallback logs once.
        AdCounter.showCount = 1;
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(0, AdCounter.showCount);
        assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
        activity.findViewById(R.id.button4).performClick();
        assertEquals(ItemActivivty.class.getName(), next(activity));

        AdManager manager = AdManager.getInstance(activity);
        manager.setupInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // With a loaded interstitial, the first call only counts to 1 and leaves it loaded. The
        // second reaches 2, shows it (which unloads it) and resets the count to 0.
        activity.showInterstitialEveryTwo();
        assertTrue(manager.interstitial.isLoaded());
        activity.showInterstitialEveryTwo();
        assertFalse(manager.interstitial.isLoaded());
        assertEquals(0, AdCounter.showCount);
    }

    @Test
    public void soundItemTogglesSavesAndPlaysOrStops() {
        MainActivity activity = main();
        Menu menu = menu(activity);
        // Each perform toggles the item. Unchecked to checked saves true. The second toggle saves
        // false, and because the stored value is now false the sound starts. The third toggle
        // stops it.
        menu.performIdentifierAction(R.id.action_sound, 0);
        assertTrue(menu.findItem(R.id.action_sound).isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("play_sound", false));
        menu.performIdentifierAction(R.id.action_sound, 0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("play_sound", true));
        assertTrue(SoundPlayer.instance.player.isPlaying());
        menu.performIdentifierAction(R.id.action_sound, 0);
        assertFalse(SoundPlayer.instance.player.isPlaying());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void privacyItemWhereConsentAppliesShowsTheFormAndSavesTheChoice() {
        MainActivity activity = main();
        menu(activity).performIdentifierAction(R.id.action_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.a(activity).a());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref consent pers", false));
        assertTrue(activity.getSharedPreferences("startapp", 0).getBoolean("pas", false));
    }

    @Test
    public void privacyItemElsewhereOpensThePolicyPage() {
        MainActivity activity = main();
        // Without the de-rDE qualifier the same item is expected to start an ACTION_VIEW intent
        // for the policy page instead of a form.
        menu(activity).performIdentifierAction(R.id.action_settings, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.google.com/about/company/user-consent-policy.html", intent.getDataString());
    }
}
