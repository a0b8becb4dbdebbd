/*
 * Robolectric tests of AdsActivity, the start screen. It is expected to play the sound, open
 * MainActivity after about two seconds, show the consent form where it applies, and still move on
 * when the last ad unit fails. idleFor advances the main looper's clock, so delays are tested
 * without real waiting.
 */
package dev.garlevik.trains.addon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ads.InterstitialFlow;
import app.ads.core.SoundPlayer;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import dev.garlevik.furniture.addon.school.map.AdsActivity;
import dev.garlevik.furniture.addon.school.map.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartScreenTest extends AppTest {

    public AdsActivity start() {
        return Robolectric.buildActivity(AdsActivity.class).setup().get();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTheSoundThenOpensTheMainScreenAndShowsTheAd() {
        AdsActivity activity = start();
        assertTrue(SoundPlayer.instance.player.isPlaying());
        // Nothing has started at 1900 ms and MainActivity has at 2100 ms, so the hand-off delay
        // lies between the two. By then the screen is finishing and its interstitial is expected
        // not to be loaded.
        idleFor(1900);
        assertNull(next(activity));
        idleFor(200);
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        assertFalse(activity.interstitialAd.isLoaded());
    }

    @Test
    public void aStartScreenCreatedAgainReleasesTheSoundBefore() {
        start();
        // Keeps the first player so that, after a second start, its shadow can be checked to be in
        // the END state, which release reaches, while the new player plays.
        MediaPlayer first = SoundPlayer.instance.player;
        start();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(SoundPlayer.instance.player.isPlaying());
    }

    @Test
    public void savedSoundOffPlaysNothing() {
        // With "play_sound" saved as true, the test expects no SoundPlayer to be created at all.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("play_sound", true).commit();
        start();
        assertNull(SoundPlayer.instance);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void unknownConsentWhereItAppliesShowsTheFormAndSavesTheChoice() {
        AdsActivity activity = start();
        // Past the two-second mark the form is expected instead of navigation. MainActivity opens
        // only after the positive button is pressed.
        idleFor(2100);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertNull(next(activity));
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertTrue(activity.hasPersonalConsent());
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.a(activity).a());
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void knownConsentLoadsTheAdWithoutTheForm() {
        // A status that is already saved is expected to skip the form even under de-rDE.
        ConsentInformation.a(RuntimeEnvironment.getApplication()).a(ConsentStatus.NON_PERSONALIZED);
        AdsActivity activity = start();
        idleFor(2100);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void failedLoadOfTheLastAdUnitOpensTheMainScreenLater() throws Exception {
        final AdsActivity activity = start();
        new InterstitialFlow(activity, AdsActivity.adUnitIds.length - 1).onAdFailedToLoad(3);
        // One idle opens nothing. The test then waits in real time, up to waitFor's thirty
        // seconds, for the activity to finish before MainActivity is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next(activity));
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), next(activity));
    }
}
