/*
 * A lazily created singleton: prefs stays null until init runs, so init must come before any read
 * of prefs, as BaseActivity.onCreate does.
 */
package app.ads.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, shared by every screen. They hold "play_sound".
 */
public class SoundSettings {

    public SharedPreferences prefs;
    /**
     * AppTest sets this to null so that the next getInstance builds a fresh object.
     */
    public static SoundSettings instance;

    public static SoundSettings getInstance() {
        if (instance == null)
            instance = new SoundSettings();
        return instance;
    }

    /**
     * Keeps the default shared preferences of the given context.
     */
    public void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
