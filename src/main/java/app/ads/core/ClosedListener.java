package app.ads.core;

public class ClosedListener extends a.e.b.c.a.b_2 {

    public final AdLoadListener outer;

    public ClosedListener(AdLoadListener adLoadListener) {
        this.outer = adLoadListener;
    }

    @Override
    public void a() {
        // Rebuilds the manager's interstitial with the stored context.
        outer.manager.setupInterstitial(outer.context);
    }
}
