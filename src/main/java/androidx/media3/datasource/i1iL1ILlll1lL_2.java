/*
 * Calls DataSourceBitmapLoader.i1iL1ILlll1lL() afresh on each get() and caches nothing.
 */
package androidx.media3.datasource;

import base.Supplier;

public final class i1iL1ILlll1lL_2 implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.i1iL1ILlll1lL();
    }
}
