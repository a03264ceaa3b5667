/*
 * Captures one load event (its source, load info, media load data, an IOException and a cancel
 * flag) and replays it to listeners through whichever callback interface the caller uses. Each
 * callback casts the stored Objects to the types of one media library family and forwards all five
 * values, plus the listener, to a static dispatcher of that family. variant chooses the family
 * inside accept and invoke, while a ignores it. The fields are untyped Objects, so variant must
 * match the types the caller passed in, or the casts throw ClassCastException.
 */
package app.dispatch4;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.vallania.sdk.video.guava.af;
import com.vallania.sdk.video.guava.fh;
import com.vallania.sdk.video.guava.n0;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.we;

import io.bidmachine.media3.exoplayer.source.IlILI1li_2;

import java.io.IOException;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;
import yads.wf1;
import yads.yl1;

public final class EventForwarder
        implements of1,
        we,
        ListenerSet.Event,
        Consumer,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        io.bidmachine.media3.common.util.IlLL11iiiIlLL_2 {

    public final int variant;
    /**
     * Concrete type depends on variant: an event dispatcher, an analytics EventTime, or an n0 or
     * qd object.
     */
    public final Object source;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    /**
     * Variant comes last. accept handles 3 and everything else, while invoke handles 0, 2 and
     * everything else.
     */
    public EventForwarder(final Object source, final Object loadEventInfo, final Object mediaLoadData, final IOException error, final boolean wasCanceled, int variant) {
        this.variant = variant;
        this.source = source;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * Ignores variant and always takes the q6 path, so an instance built for another variant fails
     * the casts here.
     */
    @Override
    public void a(final Object obj) {
        q6.a((n0) this.source, (af) this.loadEventInfo, (fh) this.mediaLoadData, this.error, this.wasCanceled, (p0) obj);
    }

    @Override
    public void accept(final Object listener) {
        // Variant 3 goes to the androidx MediaSourceEventListener dispatcher. Every other value
        // unpacks a bidmachine dispatcher and passes two of its fields ahead of the event data.
        switch (this.variant) {
            case 3:
                MediaSourceEventListener.EventDispatcher.i1iL1ILlll1lL((MediaSourceEventListener.EventDispatcher) this.source, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled, (MediaSourceEventListener) listener);
                return;
            default: {
                final io.bidmachine.media3.exoplayer.drm.iilLiILi_2 dispatcher = (io.bidmachine.media3.exoplayer.drm.iilLiILi_2) this.source;
                final io.bidmachine.media3.exoplayer.source.IiiiiI1li info = (io.bidmachine.media3.exoplayer.source.IiiiiI1li) this.loadEventInfo;
                final io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii data = (io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii) this.mediaLoadData;
                ((IlILI1li_2) listener).iLlll1lIIL(dispatcher.i1lLLiILI, dispatcher.i1iL1ILlll1lL, info, data, this.error, this.wasCanceled);
                return;
            }
        }
    }

    @Override
    public void invoke(final Object obj) {
        // Variant 0 uses wb0.a with qd and sd types, and variant 2 uses the androidx
        // DefaultAnalyticsCollector. The listener argument is cast to the matching listener type.
        switch (this.variant) {
            case 0:
                wb0.a((qd) this.source, (wf1) this.loadEventInfo, (yl1) this.mediaLoadData, this.error, this.wasCanceled, (sd) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.illliIIl((AnalyticsListener.EventTime) this.source, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled, (AnalyticsListener) obj);
                return;
            // Covers variant 1 and any unlisted value, all sent to the exoplayer2
            // DefaultAnalyticsCollector with exoplayer2 types.
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.Iililli1lI((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.source, (com.google.android.exoplayer2.source.LoadEventInfo) this.loadEventInfo, (com.google.android.exoplayer2.source.MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
        }
    }
}
