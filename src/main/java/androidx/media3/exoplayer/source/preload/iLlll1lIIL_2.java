/*
 * Runnable that holds a target and one argument and, when run, casts both and calls one of three
 * static PreloadMediaSource callbacks chosen by the selector. Selectors 0 and 1 report a
 * MediaPeriod to PreloadMediaPeriodCallback, and any other value gives a Timeline to
 * PreloadMediaSource. Casting happens only in run(), so a target or argument of the wrong type
 * fails there.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaPeriod;

// Task that forwards its two arguments to the preload callback picked by ILIlLiLl1I.
public final class iLlll1lIIL_2 implements Runnable {
    public final int ILIlLiLl1I;

    public final Object I1iIIilLII1ii;

    public final Object iIlIi1LIli;

    /**
     * Arguments come as selector, target, argument; the target must match the branch the selector
     * picks.
     */
    public iLlll1lIIL_2(int type, Object target, Object argument) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = target;
        this.I1iIIilLII1ii = argument;
    }

    @Override
    public final void run() {
        switch (this.ILIlLiLl1I) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.i1iL1ILlll1lL((PreloadMediaSource.PreloadMediaPeriodCallback) this.iIlIi1LIli, (MediaPeriod) this.I1iIIilLII1ii);
                return;
            case 1:
                PreloadMediaSource.PreloadMediaPeriodCallback.i1lLLiILI((PreloadMediaSource.PreloadMediaPeriodCallback) this.iIlIi1LIli, (MediaPeriod) this.I1iIIilLII1ii);
                return;
            // Default also catches out-of-range selectors, so 7, for example, runs the timeline
            // branch.
            default:
                PreloadMediaSource.II1IlLi1iL((PreloadMediaSource) this.iIlIi1LIli, (Timeline) this.I1iIIilLII1ii);
                return;
        }
    }
}
