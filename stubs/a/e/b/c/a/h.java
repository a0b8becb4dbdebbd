// Stand-in for the minified ad SDK's interstitial (an ad service, not rebuilt): no network. A
// load reports later on the main looper: loaded when an ad unit is set, else failed.
package a.e.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class h {

    public final Context context;
    public String adUnitId;
    public b_2 listener = new b_2();
    public boolean loaded;
    public final Ad a = new Ad();

    public h(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null) {
                    loaded = true;
                    listener.d();
                } else {
                    // 1: a request that cannot be served.
                    listener.a(1);
                }
            }
        });
    }

    public final class Ad {
        /** Shows the loaded ad, which is then used up, and reports it closed. */
        public void c() {
            Log.i("Ads", "interstitial shown: " + adUnitId);
            loaded = false;
            listener.a();
        }
    }
}
