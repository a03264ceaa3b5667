/*
 * Turns an of1 callback into a call to one of two static wb0 routines, passing the stored holder,
 * options and listener plus the argument cast to sd. Mode 0 selects wb0.b and every other value
 * selects wb0.a.
 */
package app.dispatch4;

import yads.hb0;
import yads.jw0;
import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class OptionsCallback implements of1 {
    public final hb0 listener;
    // Selects which target call invoke() makes.
    public final int mode;
    public final jw0 options;
    public final qd holder;

    /**
     * Parameters arrive as holder, options, listener, mode, and the mode comes last.
     */
    public OptionsCallback(qd qdVar, jw0 jw0Var, hb0 hb0Var, int i) {
        this.mode = i;
        this.holder = qdVar;
        this.options = jw0Var;
        this.listener = hb0Var;
    }

    @Override // yads.of1
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                wb0.b(this.holder, this.options, this.listener, (sd) obj);
                return;
            default:
                wb0.a(this.holder, this.options, this.listener, (sd) obj);
                return;
        }
    }
}
