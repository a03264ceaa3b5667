/*
 * Carries a qd target and a String. On invoke it passes both, with the sd listener, to wb0.a for
 * variant 0 or to wb0.b for any other variant.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class NamedEventAction implements of1 {

    /**
     * Holds the qd target given as the constructor's first argument.
     */
    public final qd str1;
    public final String str2;
    public final int variant;

    public NamedEventAction(final qd target, final String str, final int variant) {
        this.variant = variant;
        this.str1 = target;
        this.str2 = str;
    }

    @Override
    public final void invoke(final Object obj) {
        final int variant = this.variant;
        final String str = this.str2;
        final qd target = this.str1;
        switch (variant) {
            case 0: {
                wb0.a(target, str, (sd) obj);
                return;
            }
            default: {
                wb0.b(target, str, (sd) obj);
            }
        }
    }
}
