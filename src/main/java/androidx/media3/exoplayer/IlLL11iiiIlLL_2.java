/*
 * Holds a Context and, on each get(), passes it to one of seven static factories picked by the
 * mode: AudioFocusManager for mode 0, and ExoPlayer.Builder helpers for modes 1 to 5 and for every
 * other value.
 */
package androidx.media3.exoplayer;

import android.content.Context;

import base.Supplier;

public final class IlLL11iiiIlLL_2 implements Supplier {
    public final int ILIlLiLl1I;
    public final Context iIlIi1LIli;

    /**
     * Context comes first and the mode second; the Context stays referenced for the supplier's
     * whole lifetime.
     */
    public IlLL11iiiIlLL_2(Context context, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = context;
    }

    @Override
    public final Object get() {
        switch (this.ILIlLiLl1I) {
            case 0:
                return AudioFocusManager.i1lLLiILI(this.iIlIi1LIli);
            case 1:
                return ExoPlayer.Builder.i1iL1ILlll1lL(this.iIlIi1LIli);
            case 2:
                return ExoPlayer.Builder.iilLiILi(this.iIlIi1LIli);
            case 3:
                return ExoPlayer.Builder.IlLL11iiiIlLL(this.iIlIi1LIli);
            case 4:
                return ExoPlayer.Builder.Iililli1lI(this.iIlIi1LIli);
            case 5:
                return ExoPlayer.Builder.iILLIILii(this.iIlIi1LIli);
            default:
                return ExoPlayer.Builder.IIiLLLI1IIi11(this.iIlIi1LIli);
        }
    }
}
