/*
 * Maps one input object to a result through a mode fixed at construction. Modes 0 to 2 pass a
 * StreamVolumeState to StreamVolumeManager statics, mode 3 wraps a Clock in a new
 * DefaultAnalyticsCollector, and any other mode hands an Extractor to MediaExtractorCompat.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.Extractor;

import base.Function;

public final class IIL11iiiI1_2 implements Function {
    public final int ILIlLiLl1I;

    public IIL11iiiI1_2(int i) {
        this.ILIlLiLl1I = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.ILIlLiLl1I) {
            case 0:
                return StreamVolumeManager.IIILLlIi1IilI((StreamVolumeManager.StreamVolumeState) obj);
            case 1:
                return StreamVolumeManager.ilLLiIilIIl((StreamVolumeManager.StreamVolumeState) obj);
            case 2:
                return StreamVolumeManager.iilLiILi((StreamVolumeManager.StreamVolumeState) obj);
            case 3:
                // A fresh collector is created on every call.
                return new DefaultAnalyticsCollector((Clock) obj);
            default:
                return MediaExtractorCompat.i1lLLiILI((Extractor) obj);
        }
    }
}
