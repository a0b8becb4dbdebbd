// Stand-in for the minified ad SDK's ad listener (an ad service, not rebuilt).
package a.e.b.c.a;

public class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
