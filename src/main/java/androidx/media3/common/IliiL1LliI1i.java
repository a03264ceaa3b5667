/*
 * Supplies a position by passing two stored longs and a float to a static PositionSupplier helper.
 * It implements both the media3 and exoplayer2 interfaces, so one object can serve either player.
 */
package androidx.media3.common;

public final class IliiL1LliI1i implements SimpleBasePlayer.PositionSupplier,
        com.google.android.exoplayer2.SimpleBasePlayer.PositionSupplier {

    // Selects which call get_2() makes.
    public final int ILIlLiLl1I;
    public final long I1iIIilLII1ii;
    public final long iIlIi1LIli;
    public final float I1IIilIii1l;

    /**
     * For example, (1.5f, 0, 1000, 2000) makes get_2() call the media3 helper with 1000, 2000 and
     * 1.5f, in that order.
     */
    public IliiL1LliI1i(float f, int i, long j, long j2) {
        this.ILIlLiLl1I = i;
        this.iIlIi1LIli = j;
        this.I1iIIilLII1ii = j2;
        this.I1IIilIii1l = f;
    }

    @Override
    public final long get_2() {
        switch (this.ILIlLiLl1I) {
            case 0:
                return SimpleBasePlayer.PositionSupplier.IIILLlIi1IilI(this.iIlIi1LIli, this.I1iIIilLII1ii, this.I1IIilIii1l);
            // Every mode except 0 uses the exoplayer2 helper.
            default:
                return com.google.android.exoplayer2.SimpleBasePlayer.PositionSupplier.i1lLLiILI(this.iIlIi1LIli, this.I1iIIilLII1ii, this.I1IIilIii1l);
        }
    }
}
