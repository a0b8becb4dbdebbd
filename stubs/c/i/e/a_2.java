// Stand-in for the minified androidx ContextCompat permission check; hands on to androidx core.
package c.i.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
