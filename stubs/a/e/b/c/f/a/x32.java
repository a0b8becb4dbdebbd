// Stand-in for the minified ad SDK's entry point (an ad service, not rebuilt): it keeps the app
// id and reaches no network.
package a.e.b.c.f.a;

import android.content.Context;
import android.util.Log;

public class x32 {

    public static x32 instance;
    public String appId;

    public static x32 a() {
        if (instance == null)
            instance = new x32();
        return instance;
    }

    /** Initialises the SDK; the app passes no settings. */
    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
        Log.i("Ads", "initialised for " + appId);
    }
}
