/*
 * Runnable that holds a target and two arguments and, when run, casts them and invokes one of two
 * static callbacks. Selector 0 reports a media period id with an IOException to
 * AdsMediaSource.AdPrepareListener, and every other value passes a ComposeRenderer and a Timeline
 * to ServerSideAdInsertionMediaSource. Casts happen only in run(), so wrong types fail there.
 */
package androidx.media3.exoplayer.source.ads;

import common.ComposeRenderer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

// Task that forwards its three arguments to the ads callback picked by ILIlLiLl1I.
public final class i1iL1ILlll1lL_2 implements Runnable {
    public final int ILIlLiLl1I;

    public final Object I1IIilIii1l;

    public final Object I1iIIilLII1ii;

    public final Object iIlIi1LIli;

    /**
     * Here the selector comes last. The first and second arguments are passed on in the order
     * given.
     */
    public i1iL1ILlll1lL_2(Object target, Object first, Object second, int type) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = target;
        this.I1iIIilLII1ii = first;
        this.I1IIilIii1l = second;
    }

    @Override
    public final void run() {
        switch (this.ILIlLiLl1I) {
            case 0:
                AdsMediaSource.AdPrepareListener.i1lLLiILI((AdsMediaSource.AdPrepareListener) this.iIlIi1LIli, (MediaSource.MediaPeriodId) this.I1iIIilLII1ii, (IOException) this.I1IIilIii1l);
                return;
            // Default covers every selector except 0, so 1 and 5 both reach the server-side
            // insertion handler.
            default:
                ServerSideAdInsertionMediaSource.i1lLLiILI((ServerSideAdInsertionMediaSource) this.iIlIi1LIli, (ComposeRenderer) this.I1iIIilLII1ii, (Timeline) this.I1IIilIii1l);
                return;
        }
    }
}
