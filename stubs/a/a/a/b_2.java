// Stand-in for the minified rating dialog library (a small working replacement): the dialog's
// settings.
package a.a.a;

import java.io.Serializable;
import java.util.ArrayList;

public class b_2 implements Serializable {

    /** Number of stars. */
    public int a_5;
    /** Default rating. */
    public int b;
    /** Comment input on. */
    public boolean j;
    /** Colours. */
    public int k, l, m, n, o, p, q;
    /** Window animation style. */
    public int r;
    /** Labels, one per rating. */
    public ArrayList<String> s;
    public Boolean t, u;
    private final j title, description, comment, hint, positive, negative, neutral;

    /**
     * Bit n of defaults set: value n takes its default.
     */
    public b_2(int stars, int rating, j title, j description, j comment, j hint,
               j positive, j negative, j neutral, boolean commentOn,
               int k, int l, int m, int n, int o, int p, int q, int r,
               ArrayList<String> labels, Boolean cancelable, Boolean cancelOnTouchOutside,
               int defaults) {
        this.a_5 = bit(defaults, 0) ? 5 : stars;
        this.b = bit(defaults, 1) ? 0 : rating;
        this.title = bit(defaults, 2) ? new j() : title;
        this.description = bit(defaults, 3) ? new j() : description;
        this.comment = bit(defaults, 4) ? new j() : comment;
        this.hint = bit(defaults, 5) ? new j() : hint;
        this.positive = bit(defaults, 6) ? new j() : positive;
        this.negative = bit(defaults, 7) ? new j() : negative;
        this.neutral = bit(defaults, 8) ? new j() : neutral;
        this.j = !bit(defaults, 9) && commentOn;
        this.k = bit(defaults, 10) ? 0 : k;
        this.l = bit(defaults, 11) ? 0 : l;
        this.m = bit(defaults, 12) ? 0 : m;
        this.n = bit(defaults, 13) ? 0 : n;
        this.o = bit(defaults, 14) ? 0 : o;
        this.p = bit(defaults, 15) ? 0 : p;
        this.q = bit(defaults, 16) ? 0 : q;
        this.r = bit(defaults, 17) ? 0 : r;
        this.s = bit(defaults, 18) ? new ArrayList<String>() : labels;
        this.t = bit(defaults, 19) ? Boolean.TRUE : cancelable;
        this.u = bit(defaults, 20) ? Boolean.TRUE : cancelOnTouchOutside;
    }

    private static boolean bit(int mask, int n) {
        return (mask & 1 << n) != 0;
    }

    /** Default comment. */
    public j a() {
        return comment;
    }

    public j b() {
        return description;
    }

    public j c() {
        return hint;
    }

    public j d() {
        return negative;
    }

    public j e() {
        return neutral;
    }

    public j g() {
        return positive;
    }

    public j h() {
        return title;
    }
}
