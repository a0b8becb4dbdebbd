// Stand-in for the minified androidx fragment transaction; hands on to androidx's
// FragmentTransaction.
package c.l.a;

import androidx.fragment.app.FragmentTransaction;

public class r {

    public final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment: op 1 (add) is the only operation the app asks for. */
    public void a(int containerId, c_2 fragment, String tag, int op) {
        transaction.add(containerId, fragment, tag);
    }

    /** Commits the transaction. */
    public void a() {
        transaction.commit();
    }
}
