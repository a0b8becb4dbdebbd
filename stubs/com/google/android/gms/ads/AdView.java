// Stand-in for the ad SDK's banner view (an ad service, not rebuilt): a plain view that loads
// every request, reporting later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import a.e.b.c.a.b_2;
import a.e.b.c.a.d_2;

public class AdView extends View {

    public b_2 listener = new b_2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.d();
            }
        });
    }
}
