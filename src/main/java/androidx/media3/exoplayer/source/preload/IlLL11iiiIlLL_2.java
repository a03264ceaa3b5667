/*
 * Supplier that builds or fetches a context-dependent component, chosen by the selector, when
 * get() is called. Selectors 0 to 9 delegate to static methods of DefaultPreloadManager.Builder,
 * ExoPlayer.Builder and an audio helper. Selectors 10 to 12 construct a new object on every call.
 * Any other value returns one process-wide II1IlLi1iL_2 instance, created on first use under a
 * class lock.
 */
package androidx.media3.exoplayer.source.preload;

import common.DefaultsTable;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import functions.Supplier;

import io.bidmachine.ads.networks.gam.versions.v21_0_0.iLIIIIilI1ilI;
import io.bidmachine.media3.exoplayer.trackselection.ilLLiIilIIl;
import io.bidmachine.media3.exoplayer.upstream.II1IlLi1iL_2;
import io.bidmachine.media3.extractor.IIiLLLI1IIi11;

import java.util.HashMap;

// Supplier that builds a context-based component picked by ILIlLiLl1I.
public final class IlLL11iiiIlLL_2 implements Supplier {
    public final Context iIlIi1LIli;
    public final int ILIlLiLl1I;

    public IlLL11iiiIlLL_2(Context context, int type) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = context;
    }

    @Override
    public final Object get() {
        // Fields are read into locals once, so every branch sees the same selector and context.
        int type = this.ILIlLiLl1I;
        Context context = this.iIlIi1LIli;
        switch (type) {
            case 0:
                return DefaultPreloadManager.Builder.IlLL11iiiIlLL(context);
            case 1:
                return DefaultPreloadManager.Builder.i1iL1ILlll1lL(context);
            case 2:
                return DefaultPreloadManager.Builder.iilLiILi(context);
            case 3:
                return ExoPlayer.Builder.Ill1L1lILi1(context);
            case 4:
                return ExoPlayer.Builder.iLIIIIilI1ilI(context);
            case 5:
                return ExoPlayer.Builder.IILiiIiLIi1i(context);
            case 6:
                return ExoPlayer.Builder.IIiLLLI1IIi11(context);
            case 7:
                return ExoPlayer.Builder.i1iL1ILlll1lL(context);
            case 8:
                return ExoPlayer.Builder.iLIIL1IiL1i(context);
            case 9:
                return io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.IILiiIiLIi1i(context);
            case 10:
                return new providers.CanvasPainter(context, 13);
            case 11:
                // The options object is fully filled in before it is handed to the constructor, so
                // the new source sees both settings from the start.
                IIiLLLI1IIi11 extractorOptions = new IIiLLLI1IIi11();
                extractorOptions.I1iIIilLII1ii = new iLIIIIilI1ilI(17);
                extractorOptions.iIlIi1LIli = true;
                return new io.bidmachine.media3.exoplayer.source.IILiiIiLIi1i(context, extractorOptions);
            case 12:
                return new ilLLiIilIIl(context);
            default:
                DefaultsTable defaultsTable = II1IlLi1iL_2.IILiiIiLIi1i;
                II1IlLi1iL_2 instance;
                // Lazily creates the shared instance.
                synchronized (II1IlLi1iL_2.class) {
                    if (II1IlLi1iL_2.IiLlLiL == null) {
                        // Long.MIN_VALUE + 1, stored for every key except 0.
                        Long unset = -9223372036854775807L;
                        // The shared instance receives the application context rather than the
                        // given one; a null context passes null instead of throwing.
                        Context applicationContext = context == null ? null : context.getApplicationContext();
                        // Initial capacity 8 covers the eight entries put below.
                        HashMap map = new HashMap(8);
                        map.put(0, 1000000L);
                        map.put(2, unset);
                        map.put(3, unset);
                        map.put(4, unset);
                        map.put(5, unset);
                        map.put(10, unset);
                        map.put(9, unset);
                        map.put(7, unset);
                        // Once set, the first caller's context and map stay in use; contexts
                        // passed on later calls are ignored by this branch.
                        II1IlLi1iL_2.IiLlLiL = new II1IlLi1iL_2(applicationContext, map);
                    }
                    instance = II1IlLi1iL_2.IiLlLiL;
                }
                return instance;
        }
    }
}
