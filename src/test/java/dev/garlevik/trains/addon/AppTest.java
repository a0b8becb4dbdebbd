/*
 * Base of every Robolectric test here. Before each test it stands in for the device and clears
 * static state so that no test sees another's leftovers. Subclasses get two helpers: one pumps the
 * main looper until a condition holds, and the other reads which activity a screen started.
 */
package dev.garlevik.trains.addon;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import app.ads.core.AdCounter;
import app.ads.core.AdManager;
import app.ads.core.SoundPlayer;
import app.ads.core.SoundSettings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part that a phone would (media player, mounted storage) and clears the app's
 * shared instances, which outlive one test in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void host() {
        // Without a MediaInfo for the data source, Robolectric's ShadowMediaPlayer rejects it, so
        // playback in tests would fail.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AdManager.instance = null;
        SoundPlayer.instance = null;
        SoundSettings.instance = null;
        AdCounter.showCount = 0;
    }

    /** Runs the main looper until the condition holds, giving background threads real time. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Deadline thirty seconds ahead. Each pass idles and checks, fails the test once past the
        // deadline, and otherwise sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The class name of the next activity that the given one started, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity also removes the intent from the shadow's queue, so a second call
        // sees the one after it.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
