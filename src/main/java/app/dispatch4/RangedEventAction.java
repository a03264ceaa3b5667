/*
 * Carries a qd target, an int and two longs. When invoke receives an sd listener, it forwards all
 * of them in constructor order to wb0.a for variant 0 or to wb0.b for any other variant.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class RangedEventAction implements of1 {

    public final qd target;
    public final int value;
    public final long firstAmount;
    public final long secondAmount;
    public final int variant;

    public RangedEventAction(final qd target, final int value, final long n, final long n2, final int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
        this.firstAmount = n;
        this.secondAmount = n2;
    }

    @Override
    public final void invoke(final Object obj) {
        // Both branches pass the same five values, so the only thing variant changes is which wb0
        // method runs.
        final int variant = this.variant;
        final long firstAmount = this.firstAmount;
        final long secondAmount = this.secondAmount;
        final int value = this.value;
        final qd target = this.target;
        switch (variant) {
            case 0: {
                wb0.a(target, value, firstAmount, secondAmount, (sd) obj);
                return;
            }
            default: {
                wb0.b(target, value, firstAmount, secondAmount, (sd) obj);
            }
        }
    }
}
