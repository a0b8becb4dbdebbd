// Stand-in for the minified androidx fragment manager; hands on to androidx's FragmentManager.
package c.l.a;

import androidx.fragment.app.FragmentManager;

public class j {

    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(manager.beginTransaction());
    }
}
