/*
 * Supplies an object derived from the stored Context, calling one of pn0's four static routines on
 * every get() with nothing cached; type 0 selects a, 1 selects b, 2 selects c, and every other
 * value selects d.
 */
package app.dispatch4;

import android.content.Context;

import yads.i53;
import yads.pn0;

public final class ContextSupplier implements i53 {
    public final int type;

    public final Context context;

    public ContextSupplier(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return pn0.a(this.context);
            case 1:
                return pn0.b(this.context);
            case 2:
                return pn0.c(this.context);
            default:
                return pn0.d(this.context);
        }
    }
}
