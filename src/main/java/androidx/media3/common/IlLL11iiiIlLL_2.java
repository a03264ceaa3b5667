/*
 * Defers one of four SimpleBasePlayer static calls, each given the stored State and boolean; the
 * mode chosen at construction decides which one runs when get() is called.
 */
package androidx.media3.common;

import base.Supplier;

public final class IlLL11iiiIlLL_2 implements Supplier {

    // Selects which call get() makes.
    public final int ILIlLiLl1I;
    public final boolean I1iIIilLII1ii;
    public final SimpleBasePlayer.State iIlIi1LIli;

    /**
     * The mode comes last here, after the state and the flag it acts on.
     */
    public IlLL11iiiIlLL_2(SimpleBasePlayer.State state, boolean z, int i) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = state;
        this.I1iIIilLII1ii = z;
    }

    /** Returns the supplier's value. */
    @Override
    public final Object get() {
        switch (this.ILIlLiLl1I) {
            case 0:
                return SimpleBasePlayer.i1l1I1ili1li(this.iIlIi1LIli, this.I1iIIilLII1ii);
            case 1:
                return SimpleBasePlayer.I1Ill11L(this.iIlIi1LIli, this.I1iIIilLII1ii);
            case 2:
                return SimpleBasePlayer.iLiII1il(this.iIlIi1LIli, this.I1iIIilLII1ii);
            // Any mode other than 0, 1 or 2 lands here, so 3 and out-of-range values behave alike.
            default:
                return SimpleBasePlayer.I1iIIilLII1ii(this.iIlIi1LIli, this.I1iIIilLII1ii);
        }
    }
}
