/*
 * Supplier that holds one object and, on get(), turns it into a result chosen by the selector.
 * Selectors 0 to 3 cast the object to LoadControl, RenderersFactory, BandwidthMeter or
 * MediaSource.Factory and pass it to a DefaultPreloadManager.Builder static method. Selector 4 and
 * any other value read a field from two other holder types. The object must match the type of the
 * chosen branch, or get() throws ClassCastException.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.android.exoplayer2.Il1LL1lLLIl_2;

import functions.Supplier;

import io.bidmachine.media3.exoplayer.I1IIilIii1l;

// Supplier whose result, built from the held object, is picked by ILIlLiLl1I.
public final class IIILLlIi1IilI_2 implements Supplier {
    public final int ILIlLiLl1I;

    public final Object iIlIi1LIli;

    public IIILLlIi1IilI_2(Object source, int type) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = source;
    }

    @Override
    public final Object get() {
        switch (this.ILIlLiLl1I) {
            case 0:
                return DefaultPreloadManager.Builder.II1IlLi1iL((LoadControl) this.iIlIi1LIli);
            case 1:
                return DefaultPreloadManager.Builder.ILill1111LIIi((RenderersFactory) this.iIlIi1LIli);
            case 2:
                return DefaultPreloadManager.Builder.i1lLLiILI((BandwidthMeter) this.iIlIi1LIli);
            case 3:
                return DefaultPreloadManager.Builder.IIILLlIi1IilI((MediaSource.Factory) this.iIlIi1LIli);
            case 4:
                // Returns the field value as it stands when get() is called, not as it was at
                // construction.
                return ((Il1LL1lLLIl_2) this.iIlIi1LIli).Il1LLLiiILiL1;
            default:
                return ((I1IIilIii1l) this.iIlIi1LIli).iiiI1llli;
        }
    }
}
