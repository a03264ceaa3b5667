/*
 * Predicate over DefaultPreloadManager.Status that answers with one of two static
 * SourcePreloadControl checks, chosen by the selector fixed at construction.
 */
package androidx.media3.exoplayer.source.preload;

import functions.AdListener2;

// Status check picked by ILIlLiLl1I.
public final class iilLiILi_2 implements AdListener2 {
    public final int ILIlLiLl1I;

    public iilLiILi_2(int type) {
        this.ILIlLiLl1I = type;
    }

    @Override
    public final boolean apply(Object obj) {
        int type = this.ILIlLiLl1I;
        // The cast happens before the switch, so a non-Status argument throws ClassCastException
        // whichever check is selected.
        DefaultPreloadManager.Status status = (DefaultPreloadManager.Status) obj;
        switch (type) {
            case 0:
                return DefaultPreloadManager.SourcePreloadControl.i1iL1ILlll1lL(status);
            default:
                return DefaultPreloadManager.SourcePreloadControl.IIILLlIi1IilI(status);
        }
    }
}
