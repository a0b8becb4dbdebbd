/*
 * Loops one bundled sound through a shared instance that keeps the first context passed to
 * getInstance. Each play builds a fresh MediaPlayer from the asset and starts it, and stop halts
 * the current one.
 */
package app.ads.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class SoundPlayer {

    public Context context;
    public MediaPlayer player;
    public static SoundPlayer instance;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public static SoundPlayer getInstance(Context context) {
        if (instance == null)
            instance = new SoundPlayer(context);
        return instance;
    }

    public void stop() {
        try {
            // Any exception, including one from calling stop before play has set player, is
            // printed and swallowed.
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call releases the previous MediaPlayer, then creates a new one and keeps it in player.
     */
    public void play() {
        AssetFileDescriptor afd = null;
        try {
            afd = this.context.getResources().getAssets().openFd("sound/sound.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (player != null)
            player.release();
        player = new android.media.MediaPlayer();
        try {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource returns.
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // prepare() is synchronous, so play blocks the calling thread until the player is
            // ready.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.setLooping(true);
        player.start();
    }
}
