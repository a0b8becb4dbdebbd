// Stand-in for the ad consent SDK's form (an ad service, not rebuilt): a plain dialog with a
// button for each option offered. The choice is saved in ConsentInformation.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {

    public final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form, reporting later on the main looper; an error when there is no URL. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.url == null)
                    builder.listener.a("No privacy policy URL");
                else
                    builder.listener.a();
            }
        });
    }

    /** Shows the form. */
    public void b() {
        // Shows the dialog whether or not a() has run, unlike the SDK, whose show() reports an
        // error through the listener when the form is not loaded.
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads and your data")
                .setMessage("Privacy policy: " + builder.url)
                .setCancelable(false);
        if (builder.personalized)
            dialog.setPositiveButton("Personalised ads", choice(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized)
            dialog.setNegativeButton("Non-personalised ads", choice(ConsentStatus.NON_PERSONALIZED));
        dialog.show();
        builder.listener.b();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                ConsentInformation.a(builder.context).a(status);
                builder.listener.a(status, false);
            }
        };
    }

    public static class Builder {

        public final Context context;
        public final URL url;
        public ConsentFormListener listener;
        public boolean personalized, nonPersonalized;

        public Builder(Context context, URL url) {
            this.context = context;
            this.url = url;
        }

        public Builder a(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalised ads. */
        public Builder c() {
            personalized = true;
            return this;
        }

        /** Offers non-personalised ads. */
        public Builder b() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm a() {
            return new ConsentForm(this);
        }
    }
}
