/*
 * Turns a single of1 callback into a call to one of three static wb0 routines, chosen by mode;
 * invoke casts its argument to sd and passes it on with the stored holder and flag.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class CallbackAdapter implements of1 {
    public final qd holder;
    // Selects which target call invoke() makes.
    public final int mode;
    public final boolean flag;

    public CallbackAdapter(int i, qd qdVar, boolean z) {
        this.mode = i;
        this.holder = qdVar;
        this.flag = z;
    }

    @Override // yads.of1
    public final void invoke(Object obj) {
        // Only modes 0 and 1 have their own case; any other value, including negatives, goes to
        // wb0.c, and an argument that is not an sd throws ClassCastException.
        switch (this.mode) {
            case 0:
                wb0.b(this.holder, this.flag, (sd) obj);
                return;
            case 1:
                wb0.a(this.holder, this.flag, (sd) obj);
                return;
            default:
                wb0.c(this.holder, this.flag, (sd) obj);
                return;
        }
    }
}
