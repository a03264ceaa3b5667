/*
 * Defers one analytics callback: invoke() receives a listener, casts it to AnalyticsListener and
 * passes it, with the stored event time and metadata, to a DefaultAnalyticsCollector static:
 * i1i1I11iii1 for mode 0 and ilLLiIilIIl for any other mode.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

public final class IliiL1LliI1i implements ListenerSet.Event {
    public final int ILIlLiLl1I;
    public final AnalyticsListener.EventTime iIlIi1LIli;
    public final MediaMetadata I1iIIilLII1ii;

    public IliiL1LliI1i(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = eventTime;
        this.I1iIIilLII1ii = mediaMetadata;
    }

    @Override
    public final void invoke(Object obj) {
        // A listener that is not an AnalyticsListener throws ClassCastException.
        switch (this.ILIlLiLl1I) {
            case 0:
                DefaultAnalyticsCollector.i1i1I11iii1(this.iIlIi1LIli, this.I1iIIilLII1ii, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.ilLLiIilIIl(this.iIlIi1LIli, this.I1iIIilLII1ii, (AnalyticsListener) obj);
                return;
        }
    }
}
