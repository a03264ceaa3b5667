/*
 * Defers loading a delegate media source factory. It stores a class and a data source factory, and
 * each get() call hands both to one of three static DelegateFactoryLoader methods chosen by the
 * stored selector. Nothing is loaded until get() runs, and every call invokes the loader method
 * again.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;

import functions.Supplier;

// Supplier that hands the class and data source factory to the delegate factory loader picked by ILIlLiLl1I.
public final class IlLL11iiiIlLL_2 implements Supplier {
    /**
     * Selector fixed at construction: 0 and 1 pick their own loader methods, while any other
     * value, including negatives, falls to the default branch.
     */
    public final int ILIlLiLl1I;

    public final Class iIlIi1LIli;
    public final DataSource.Factory I1iIIilLII1ii;

    public IlLL11iiiIlLL_2(Class cls, DataSource.Factory factory, int type) {
        this.ILIlLiLl1I = type;
        this.iIlIi1LIli = cls;
        this.I1iIIilLII1ii = factory;
    }

    @Override
    public final Object get() {
        switch (this.ILIlLiLl1I) {
            case 0:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.i1lLLiILI(this.iIlIi1LIli, this.I1iIIilLII1ii);
            case 1:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.iilLiILi(this.iIlIi1LIli, this.I1iIIilLII1ii);
            default:
                return DefaultMediaSourceFactory.DelegateFactoryLoader.IlLL11iiiIlLL(this.iIlIi1LIli, this.I1iIIilLII1ii);
        }
    }
}
