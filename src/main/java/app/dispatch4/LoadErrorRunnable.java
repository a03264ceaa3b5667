/*
 * Runnable that delivers one captured load event (load info, media load data, an IOException and a
 * cancel flag) to a receiver when run. Some variants call a method on the receiver directly.
 * Others unpack a Pair context into an index and a media period id and call a listener reached
 * through fields of the receiver. One variant goes through a static dispatcher helper instead. The
 * fields are untyped, so variant must match the supplied types, or the casts throw
 * ClassCastException.
 */
package app.dispatch4;

import android.util.Pair;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.vallania.sdk.video.exo.n1;
import com.vallania.sdk.video.guava.af;
import com.vallania.sdk.video.guava.fh;
import com.vallania.sdk.video.guava.ph;
import com.vallania.sdk.video.guava.qh;

import java.io.IOException;

import yads.sm1;
import yads.tm1;
import yads.wf1;
import yads.yl1;

public final class LoadErrorRunnable implements Runnable {

    public final int variant;

    public final Object receiver;
    /**
     * Type depends on variant: a Pair for 2, 4 and the default, the listener for 3, a qh for 1 and
     * a tm1 for 0.
     */
    public final Object context;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    /**
     * Parameter d is stored as wasCanceled, and variant, passed last, selects the branch in run.
     */
    public LoadErrorRunnable(final Object receiver, final Object context, final Object loadEventInfo, final Object mediaLoadData, final IOException ex, final boolean d, final int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.context = context;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = ex;
        this.wasCanceled = d;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // Covers 5 and any unlisted value. pair.first must be an Integer and pair.second a
            // bidmachine media period id, and the listener is reached through two fields of the
            // receiver.
            default: {
                final io.bidmachine.media3.exoplayer.iIiLLLL1IlL_2 forwarder = (io.bidmachine.media3.exoplayer.iIiLLLL1IlL_2) this.receiver;
                final Pair pair = (Pair) this.context;
                final io.bidmachine.media3.exoplayer.source.IiiiiI1li info = (io.bidmachine.media3.exoplayer.source.IiiiiI1li) this.loadEventInfo;
                final io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii data = (io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii) this.mediaLoadData;
                forwarder.iIlIi1LIli.iLlll1lIIL.iLlll1lIIL((Integer) pair.first, (io.bidmachine.media3.exoplayer.source.Il1iIlL1L_2) pair.second, info, data, this.error, this.wasCanceled);
                return;
            }
            // Variant 4 passes the Pair itself, unopened, to n1.a.
            case 4:
                ((n1) this.receiver).a((Pair) this.context, (af) this.loadEventInfo, (fh) this.mediaLoadData, (IOException) this.error, (boolean) this.wasCanceled);
                return;
            // Passes the receiver as the dispatcher and the context as the listener to a static
            // helper, rather than calling the listener directly.
            case 3:
                MediaSourceEventListener.EventDispatcher.i1iL1ILlll1lL((MediaSourceEventListener.EventDispatcher) this.receiver, (MediaSourceEventListener) this.context, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled);
                return;
            // Unpacks the Pair the same way as the default branch, but with exoplayer2 types.
            // pair.first becomes the window index and pair.second the MediaSource.MediaPeriodId
            // for onLoadError.
            case 2: {
                final com.google.android.exoplayer2.iIl11IIllIli_2 forwarder = (com.google.android.exoplayer2.iIl11IIllIli_2) this.receiver;
                final Pair pair = (Pair) this.context;
                final LoadEventInfo info = (LoadEventInfo) this.loadEventInfo;
                final MediaLoadData data = (MediaLoadData) this.mediaLoadData;
                forwarder.iIlIi1LIli.iLlll1lIIL.onLoadError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, info, data, this.error, this.wasCanceled);
                return;
            }
            case 1:
                ((ph) this.receiver).a((qh) this.context, (af) this.loadEventInfo, (fh) this.mediaLoadData, (IOException) this.error, (boolean) this.wasCanceled);
                return;
            case 0:
                ((sm1) this.receiver).a((tm1) this.context, (wf1) this.loadEventInfo, (yl1) this.mediaLoadData, (IOException) this.error, (boolean) this.wasCanceled);
        }
    }
}
