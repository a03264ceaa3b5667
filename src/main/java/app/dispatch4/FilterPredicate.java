/*
 * Predicate over a22 values that delegates to one of five static zy1 checks with the stored owner
 * and returns that check's result unchanged. Mode 0 uses b, 1 uses e, 2 uses c, 3 uses a, and any
 * other value uses d.
 */
package app.dispatch4;

import yads.a22;
import yads.z22;
import yads.zy1;

public final class FilterPredicate implements z22 {
    // Selects which check a() delegates to.
    public final int mode;
    public final zy1 owner;

    public FilterPredicate(zy1 zy1Var, int i) {
        this.mode = i;
        this.owner = zy1Var;
    }

    @Override // yads.z22
    public final boolean a(a22 a22Var) {
        switch (this.mode) {
            case 0:
                return zy1.b(this.owner, a22Var);
            case 1:
                return zy1.e(this.owner, a22Var);
            case 2:
                return zy1.c(this.owner, a22Var);
            case 3:
                return zy1.a(this.owner, a22Var);
            default:
                return zy1.d(this.owner, a22Var);
        }
    }
}
