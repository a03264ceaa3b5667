/*
 * Runnable bound to one AdsMediaSource and its ComponentListener that, when run, passes both to
 * one of two static AdsMediaSource methods chosen by the selector. The fields are typed, so
 * mismatched arguments are rejected when the task is built rather than when it runs.
 */
package androidx.media3.exoplayer.source.ads;

// Task that passes the ads source and its component listener to the static handler picked by ILIlLiLl1I.
public final class i1lLLiILI_2 implements Runnable {
    public final int ILIlLiLl1I;

    public final AdsMediaSource.ComponentListener I1iIIilLII1ii;

    public i1lLLiILI_2(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int type) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = adsMediaSource;
        this.I1iIIilLII1ii = componentListener;
    }

    @Override
    public final void run() {
        // Selector 0 takes the first handler; any other value takes the second.
        switch (this.ILIlLiLl1I) {
            case 0:
                AdsMediaSource.i1iL1ILlll1lL(this.iIlIi1LIli, this.I1iIIilLII1ii);
                return;
            default:
                AdsMediaSource.IlLL11iiiIlLL(this.iIlIi1LIli, this.I1iIIilLII1ii);
                return;
        }
    }

    public final AdsMediaSource iIlIi1LIli;
}
