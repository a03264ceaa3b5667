/*
 * Runnable that carries a target object and one argument. When run, it casts both and calls one of
 * three static AdsMediaSource callbacks chosen by the selector. The fields are plain Objects, so a
 * mismatch between the selector and the argument types shows up only as a ClassCastException at
 * run time, not at construction.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

// Task that forwards its two arguments to the ads callback picked by ILIlLiLl1I.
public final class IIILLlIi1IilI_2 implements Runnable {
    public final int ILIlLiLl1I;

    public final Object I1iIIilLII1ii;

    public final Object iIlIi1LIli;

    /**
     * Constructor order is selector, target, argument. The target must be the listener or source
     * type of the branch the selector picks.
     */
    public IIILLlIi1IilI_2(int type, Object target, Object argument) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = target;
        this.I1iIIilLII1ii = argument;
    }

    @Override
    public final void run() {
        // Any selector other than 0 or 1 runs the AdsMediaSource timeline branch.
        switch (this.ILIlLiLl1I) {
            case 0:
                AdsMediaSource.AdPrepareListener.i1iL1ILlll1lL((AdsMediaSource.AdPrepareListener) this.iIlIi1LIli, (MediaSource.MediaPeriodId) this.I1iIIilLII1ii);
                return;
            case 1:
                AdsMediaSource.ComponentListener.i1lLLiILI((AdsMediaSource.ComponentListener) this.iIlIi1LIli, (AdPlaybackState) this.I1iIIilLII1ii);
                return;
            default:
                AdsMediaSource.IIILLlIi1IilI((AdsMediaSource) this.iIlIi1LIli, (Timeline) this.I1iIIilLII1ii);
                return;
        }
    }
}
