/*
 * Defers a call to wb0 that passes a qd target, an int and the sd listener given to invoke.
 * Variant 0 uses wb0.c, 1 uses wb0.a, and any other value uses wb0.b.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class IntEventAction implements of1 {
    public final qd target;
    public final int value;
    public final int variant;

    public IntEventAction(final qd target, final int value, final int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(final Object obj) {
        switch (this.variant) {
            case 0: {
                wb0.c(this.target, this.value, (sd) obj);
                return;
            }
            case 1: {
                wb0.a(this.target, this.value, (sd) obj);
                return;
            }
            default: {
                wb0.b(this.target, this.value, (sd) obj);
            }
        }
    }
}
