/*
 * Robolectric tests of ItemActivivty, the step screen: steps driven through actionButton, the
 * storage permission request, progress tasks, copying an asset to Download, the rating dialog,
 * back handling, and AssetCopier's combined percentage. start() can grant WRITE_EXTERNAL_STORAGE
 * before building the screen, then idles so posted work runs. tapAndWait clicks and blocks until
 * the button is enabled again, which marks the end of a task.
 */
package dev.garlevik.trains.addon;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import app.ads.core.AssetCopier;
import app.ads.core.ProgressTask;

import dev.garlevik.furniture.addon.school.map.ItemActivivty;
import dev.garlevik.furniture.addon.school.map.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StepScreenTest extends AppTest {

    public ItemActivivty start(boolean permitted) {
        if (permitted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ItemActivivty activity = Robolectric.buildActivity(ItemActivivty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void tapAndWait(final ItemActivivty activity) throws Exception {
        activity.actionButton.performClick();
        waitFor(() -> activity.actionButton.isEnabled());
    }

    @Test
    public void stepsRunProgressCopyTheFilesAndOpenTheMainScreen() throws Exception {
        ItemActivivty activity = start(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsView).getVisibility());
        String[] texts = activity.getResources().getStringArray(R.array.item_text);
        assertEquals(texts[0], activity.descriptionView.getText().toString());
        // Without the permission, the first tap stays on step 0 and requests it. The permission is
        // expected at index 1 of the requested array, so at least one other entry comes first.
        activity.actionButton.performClick();
        assertEquals(0, activity.currentStep);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, this tap runs the progress task to 100% and relabels the
        // button with R.string.next. The next tap moves on to the second text.
        tapAndWait(activity);
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals("100%", activity.progressTextView.getText().toString());
        assertEquals(activity.getString(R.string.next), activity.actionButton.getText().toString());
        tapAndWait(activity);
        assertEquals(texts[1], activity.descriptionView.getText().toString());
        activity.actionButton.performClick();
        assertEquals(texts[2], activity.descriptionView.getText().toString());
        assertEquals(activity.getString(R.string.activate), activity.actionButton.getText().toString());
        // The third step copies source/trains_addon.txt from the assets into Download on external
        // storage. The wait requires both that the button is enabled again and that the copy has
        // the source file's full length.
        final File copied = new File(Environment.getExternalStorageDirectory(), "Download/trains_addon.txt");
        activity.actionButton.performClick();
        waitFor(() -> activity.actionButton.isEnabled()
                && copied.length() == new File("src/main/assets/source/trains_addon.txt").length());
        assertEquals(activity.getString(R.string.successfully), ShadowToast.getTextOfLatestToast());
        // After the success toast, one more tap is expected to open MainActivity.
        activity.actionButton.performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void ratingDialogOnFirstStartOpensTheStoreAndIsNotOfferedAgain() {
        ItemActivivty activity = start(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rate_this_app), shadowOf(dialog).getTitle().toString());
        // The positive button is expected to open this package's store page. A second start, with
        // the dialog record reset, shows no dialog, so the first start's state persists.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=dev.garlevik.trains.addon",
                store.getDataString());
        ShadowDialog.reset();
        start(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingBelowFourStarsOpensNothingButIsSaved() {
        ItemActivivty activity = start(true);
        // The assertions expect nothing started after 3 but the RATE_PREFERENCES flag saved, then
        // an ACTION_VIEW intent after 4.
        activity.a(3, "");
        assertNull(next(activity));
        assertTrue(activity.getSharedPreferences("RATE_PREFERENCES", 0).getBoolean("RATE_PREFERENCES", false));
        activity.a(4, "");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backCancelsTheRunningTaskAndEndsTheApp() throws Exception {
        ItemActivivty activity = start(true);
        // Back is pressed while the task runs. The task is expected to be cancelled and the kill
        // recorded by ShadowProcess, since Robolectric does not end the JVM.
        activity.actionButton.performClick();
        final ProgressTask task = activity.currentTask;
        activity.onBackPressed();
        assertTrue(task.isCancelled());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Once the cancelled task has finished, the button is expected to stay disabled.
        waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
        assertFalse(activity.actionButton.isEnabled());
    }

    @Test
    public void progressTaskNeedsAListener() {
        // Passing the application is expected to throw ClassCastException, since it is not a
        // listener.
        assertThrows(ClassCastException.class, () -> new ProgressTask(RuntimeEnvironment.getApplication(), 0));
    }

    @Test
    public void copyPercentCoversAllFilesTogether() throws Exception {
        final List<Integer> percents = new ArrayList<>();
        AssetCopier copier = new AssetCopier(RuntimeEnvironment.getApplication()) {
            @Override
            public void onProgressUpdate(Integer... values) {
                percents.add(values[0]);
            }
        };
        // total counts the bytes of all files together. Two 2048-byte streams against 4096 report
        // 25 and 50, then 75 and 100, so each reported step covers 1024 bytes.
        copier.total = 4096;
        copier.copyStream(new ByteArrayInputStream(new byte[2048]), new ByteArrayOutputStream());
        copier.copyStream(new ByteArrayInputStream(new byte[2048]), new ByteArrayOutputStream());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(25, 50, 75, 100), percents);
    }
}
