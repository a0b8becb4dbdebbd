/*
 * No lifecycle callbacks such as onDestroy run after the call; the whole process ends.
 */
package dev.garlevik.furniture.addon.school.map;

import android.os.Process;

/**
 * Ends the app by killing its own process.
 */
public class AppExit {

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
