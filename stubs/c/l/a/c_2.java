// Stand-in for the minified androidx DialogFragment; hands on to androidx's DialogFragment.
package c.l.a;

import androidx.fragment.app.DialogFragment;

public class c_2 extends DialogFragment {

    /** Dismissed. */
    public boolean h0;
    /** Shown by the app's own code. */
    public boolean i0;
}
