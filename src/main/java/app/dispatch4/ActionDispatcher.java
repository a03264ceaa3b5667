/*
 * Adapts a single of1 callback into one of four static wb0 routines, chosen by the int type fixed
 * at construction. invoke casts its argument to sd and passes it on together with the stored qd
 * listener and cb0 callback; type 0 selects c, 1 selects b, 2 selects a, and any other value
 * selects d.
 */
package app.dispatch4;

import yads.cb0;
import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class ActionDispatcher implements of1 {
    public final int type;

    public final qd listener;

    public final cb0 callback;

    public ActionDispatcher(qd listener, cb0 callback, int type) {
        this.type = type;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object value) {
        cb0 cb0;
        qd qd;
        // The type is never validated, so a type of 7 behaves exactly like 3 and reaches wb0.d; an
        // argument that is not an sd throws ClassCastException before any wb0 routine runs.
        switch (this.type) {
            case 0:
                cb0 = this.callback;
                qd = this.listener;
                wb0.c(qd, cb0, (sd) value);
                return;
            case 1:
                cb0 = this.callback;
                qd = this.listener;
                wb0.b(qd, cb0, (sd) value);
                return;
            case 2:
                cb0 = this.callback;
                qd = this.listener;
                wb0.a(qd, cb0, (sd) value);
                return;
            default:
                cb0 = this.callback;
                qd = this.listener;
                wb0.d(qd, cb0, (sd) value);
                return;
        }
    }
}
