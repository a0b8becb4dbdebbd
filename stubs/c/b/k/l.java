// Stand-in for the minified androidx activity base that every screen extends; hands on to
// androidx appcompat's AppCompatActivity.
package c.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class l extends AppCompatActivity {

    /** Makes the toolbar the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support fragment manager. */
    public c.l.a.j k() {
        return new c.l.a.j(getSupportFragmentManager());
    }
}
