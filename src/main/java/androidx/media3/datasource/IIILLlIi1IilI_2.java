/*
 * Routes a test to one of three static predicates chosen by a fixed mode: mode 0 takes a
 * Map.Entry, while mode 1 and every other mode take a String, the last going to HttpDataSource.
 */
package androidx.media3.datasource;

import base.AdListener2;

import java.util.Map;

/** An adapter which forwards {@link #apply(Object)} calls to a static method. */
public final class IIILLlIi1IilI_2 implements AdListener2 {

    public final int ILIlLiLl1I;

    public IIILLlIi1IilI_2(int i) {
        this.ILIlLiLl1I = i;
    }

    @Override
    public final boolean apply(Object obj) {
        // The argument is cast to the type the mode expects, so a mismatched object throws
        // ClassCastException.
        switch (this.ILIlLiLl1I) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.i1lLLiILI((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.i1iL1ILlll1lL((String) obj);
            default:
                return HttpDataSource.i1lLLiILI((String) obj);
        }
    }
}
