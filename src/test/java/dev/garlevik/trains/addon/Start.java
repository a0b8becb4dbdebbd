/*
 * Walks the app screen by screen. Each pass builds the activity that the last intent names and
 * lets three seconds of main-looper time pass so delayed navigation fires. It then follows the
 * next started activity until a screen starts none.
 */
package dev.garlevik.trains.addon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on its host, Robolectric (mvn test -Dtest=Start): does the host's part (AppTest),
 * starts the launcher activity from the package manager's launch intent, then each screen that
 * the one before opens, and prints each screen's class name.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // asSubclass fails at once if the intent names a class that is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Passing the intent on lets each screen see the extras its predecessor set.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + activity.getClass().getName());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
