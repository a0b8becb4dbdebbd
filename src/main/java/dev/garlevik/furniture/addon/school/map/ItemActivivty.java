/*
 * Guides the user through a step-by-step flow on one button, driven by the currentStep counter.
 * Each tap made with storage write permission advances the step. Steps 1, 2 and 4 start a
 * ProgressTask built with this activity, which implements the TaskListener callbacks onTaskStart,
 * onProgress and onTaskFinish. Step 3 only changes texts, step 4 also starts an AssetCopier, and
 * step 5 opens MainActivity. onTaskStart disables the button and onTaskFinish re-enables and
 * relabels it by the same step number. On first creation, unless a flag is stored, a configured
 * dialog is shown, and a(int, String) stores that flag; onCreate also loads a banner ad and resets
 * AdCounter.
 */
package dev.garlevik.furniture.addon.school.map;

import a.a.a.j;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdView;

import app.ads.BaseActivity;
import app.ads.core.AdCounter;
import app.ads.core.AdManager;
import app.ads.core.AdViewVisibilityListener;
import app.ads.core.AssetCopier;
import app.ads.core.ProgressTask;
import app.ads.core.TaskListener;

import dev.garlevik.trains.addon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemActivivty extends BaseActivity implements View.OnClickListener, a.a.a.l.b_2, TaskListener {
    /**
     * Loaded from R.array.item_text; indices 0, 1 and 2 are shown, so the array needs at least
     * three entries.
     */
    public String[] itemTexts;
    /**
     * Requested together, with request code 1, whenever write permission is missing.
     */
    public static String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public TextView progressTextView;
    public Button actionButton;
    public ProgressBar progressBar;
    public TextView descriptionView;
    /**
     * Holds only the latest ProgressTask, which onBackPressed cancels if it is still running.
     */
    public ProgressTask currentTask;
    /**
     * Stays 0 until the first tap made with permission; onClick increments it before switching,
     * and onTaskFinish reads the same value to relabel the button.
     */
    public int currentStep = 0;

    @Override
    public void g() {

    }

    @Override
    public void i() {

    }


    /**
     * With a first argument of 4 or more, opens this app's Play Store page by package name. In
     * every case the flag is stored as true, so onCreate will not show the dialog again.
     */
    @Override
    public void a(int i, String s) {
        if (i >= 4){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
        SharedPreferences sharedPref = getSharedPreferences("RATE_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("RATE_PREFERENCES", true);
        editor.apply();
    }


    @Override
    public void onBackPressed() {
        // Cancels with interruption only when the task is RUNNING; a PENDING or FINISHED task is
        // left alone.
        if (currentTask != null && currentTask.getStatus() == AsyncTask.Status.RUNNING) {
            currentTask.cancel(true);
        }
        AppExit.exit();
    }

    /**
     * Mirrors the given percentage in the bar and label; for example, 40 sets the bar to 40 and
     * shows "40%".
     */
    @Override
    public void onProgress(int progress) {
        this.progressBar.setProgress(progress);
        this.progressTextView.setText(progress + "%");
    }

    /**
     * Disabling the button keeps taps from advancing the step while a task runs; the label
     * restarts at "0%".
     */
    @Override
    public void onTaskStart() {
        actionButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressTextView.setVisibility(View.VISIBLE);
        progressTextView.setText("0%");
    }

    @Override
    public void onTaskFinish() {
        actionButton.setEnabled(true);
        // Step 3 never starts a task. Step 4 relabels the button so that the next tap, step 5,
        // reads as opening the main screen.
        switch (currentStep) {
            case 1:
                actionButton.setText(R.string.next);
                break;
            case 2:
                actionButton.setText(R.string.next);
                break;
            case 4:
                Toast.makeText(ItemActivivty.this, getResources().getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                actionButton.setText(R.string.main_act);
                break;
        }
    }


    /**
     * The permission request (code 1) does not block. On the tap that raises it, the second check
     * still fails and the step does not advance, so the user taps again. showInterstitialEveryTwo runs
     * on every tap whether or not permission is granted.
     */
    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
        showInterstitialEveryTwo();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Advances only with permission. Past 5 no case matches, so later taps only reach
            // showInterstitialEveryTwo.
            currentStep++;
            switch (currentStep) {
                case 1:
                    currentTask = new ProgressTask(this, 100);
                    currentTask.execute();
                    break;
                case 2:
                    // Trace: the first tap with permission runs step 1 on the text already shown,
                    // and the second runs this step with itemTexts[1].
                    descriptionView.setText(itemTexts[1]);
                    currentTask = new ProgressTask(this, 100);
                    currentTask.execute();
                    break;
                case 3:
                    descriptionView.setText(itemTexts[2]);
                    actionButton.setText(R.string.activate);
                    break;
                case 4:
                    // Step 4 starts a ProgressTask with 50 instead of 100, with an AssetCopier
                    // alongside it; both run at the same time.
                    currentTask = new ProgressTask(this, 50);
                    currentTask.execute();
                    new AssetCopier(this).execute();
                    break;
                case 5:
                    // MainActivity is started without finish(), so this screen stays on the back
                    // stack.
                    Intent i = new Intent(this, MainActivity.class);
                    startActivity(i);
                    break;
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_activivty);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Boolean disabled = false;
        // The same name serves as both the preferences file and the key, matching the write in
        // a(int, String).
        SharedPreferences sharedPref = getSharedPreferences("RATE_PREFERENCES", Context.MODE_PRIVATE);
        // Ask for a rating until the user has submitted one
        if (savedInstanceState == null && !sharedPref.getBoolean("RATE_PREFERENCES", false)){
            // The object is built with default constructor arguments and then filled field by
            // field. Each label follows one pattern: fetch a string resource, pass its non-empty
            // test and a message to a.a.a.k.a_2.a.a, then store it in field a of the j object
            // returned by the matching getter and set that object's b to 0.
            a.a.a.b_2 ratingDialog = new a.a.a.b_2(0, 0,
                    null, null, null, null, null,
                    null, null,
                    false, 0,0,
                    0,0,0,
                    0,0,0, null,
                    null, null, 2097151);
            String submitText = getResources().getString(R.string.submit);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(submitText), "text cannot be empty", new Object[0]);
            j positiveButtonText = ratingDialog.g();
            positiveButtonText.a = submitText;
            positiveButtonText.b = 0;
            String cancelText = getResources().getString(R.string.cancel);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(cancelText), "text cannot be empty", new Object[0]);
            j negativeButtonText = ratingDialog.d();
            negativeButtonText.a = cancelText;
            negativeButtonText.b = 0;
            String laterText = getResources().getString(R.string.later);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(laterText), "text cannot be empty", new Object[0]);
            j neutralButtonText = ratingDialog.e();
            neutralButtonText.a = laterText;
            neutralButtonText.b = 0;
            // Five descriptions, one per rating value, are passed with non-null, non-empty and
            // at-most-6 tests before a copy is stored in field s.
            List<String> noteDescriptions = Arrays.asList(
                    getResources().getString(R.string.very_bad),
                    getResources().getString(R.string.not_good),
                    getResources().getString(R.string.quite_ok),
                    getResources().getString(R.string.very_good),
                    getResources().getString(R.string.excellent));
            a.a.a.k.a_2.a.a(noteDescriptions, "list cannot be null", new Object[0]);
            a.a.a.k.a_2.a.a(!noteDescriptions.isEmpty(), "list cannot be empty", new Object[0]);
            a.a.a.k.a_2.a.a(noteDescriptions.size() <= 6, "size of the list can be maximally 6", new Object[0]);
            ratingDialog.s = new ArrayList<>(noteDescriptions);
            // The default value 5 is stored in b only after the test 5 <= a_5 is passed along with
            // its message.
            a.a.a.k.a_2.a.a(5 <= ratingDialog.a_5,
                    "default rating value should be between 0 and " + ratingDialog.a_5,
                    new Object[0]);
            ratingDialog.b = 5;
            String rateTitle = getResources().getString(R.string.rate_this_app);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(rateTitle), "title cannot be empty", new Object[0]);
            j titleText = ratingDialog.h();
            titleText.a = rateTitle;
            titleText.b = 0;
            String howRateText = getResources().getString(R.string.how_rate);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(howRateText), "description cannot be empty", new Object[0]);
            j descriptionText = ratingDialog.b();
            descriptionText.a = howRateText;
            descriptionText.b = 0;
            ratingDialog.j = true;
            String coolAppText = getResources().getString(R.string.cool_app);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(coolAppText), "comment cannot be empty", new Object[0]);
            j defaultCommentText = ratingDialog.a();
            defaultCommentText.a = coolAppText;
            defaultCommentText.b = 0;
            ratingDialog.k = R.color.colorAccent;
            ratingDialog.l = R.color.colorPrimary;
            ratingDialog.m = R.color.colorPrimary;
            ratingDialog.n = R.color.colorPrimary;
            String commentHint = getResources().getString(R.string.comment_here);
            a.a.a.k.a_2.a.a(!TextUtils.isEmpty(commentHint), "hint cannot be empty", new Object[0]);
            j hintText = ratingDialog.c();
            hintText.a = commentHint;
            hintText.b = 0;
            ratingDialog.o = R.color.colorPrimary;
            ratingDialog.p = R.color.colorPrimary;
            ratingDialog.q = R.color.colorPrimaryDark;
            ratingDialog.r = R.style.MyDialogFadeAnimation;
            // Both t and u receive false from disabled.
            ratingDialog.t = disabled;
            ratingDialog.u = disabled;
            a.a.a.k.a_2.a.a(this, "FragmentActivity cannot be null", new Object[0]);
            // The configured object is turned into a DialogFragment by a.a.a.a_2.v0.a and shown
            // with an empty tag.
            DialogFragment dialogFragment = a.a.a.a_2.v0.a(ratingDialog);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
        AdManager.getInstance(this).setupInterstitialWithListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        descriptionView = (TextView) findViewById(R.id.description);
        progressTextView = (TextView) findViewById(R.id.progressText);
        actionButton = (Button) findViewById(R.id.button5);
        actionButton.setOnClickListener(this);
        itemTexts = getResources().getStringArray(R.array.item_text);
        descriptionView.setText(itemTexts[0]);
        AdManager adsManager = AdManager.getInstance(this);
        AdView adView = (AdView) findViewById(R.id.adsView);
        // The banner starts loading its request before the AdViewVisibilityListener is attached.
        adView.loadAd(AdManager.buildAdRequest(adsManager.context));
        adView.setAdListener(new AdViewVisibilityListener(adsManager, adView));
        // Resets the static counter shared with MainActivity, where each button tap adds one.
        AdCounter.showCount = 1;
    }
}
