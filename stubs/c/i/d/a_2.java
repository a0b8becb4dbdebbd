// Stand-in for the minified androidx ActivityCompat permission request; hands on to androidx core.
package c.i.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
