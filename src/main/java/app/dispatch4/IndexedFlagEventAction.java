/*
 * Holds a qd target, an int and a boolean, and forwards them with the sd listener to one of three
 * wb0 calls chosen by variant.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class IndexedFlagEventAction implements of1 {

    public final qd target;
    public final boolean flag;
    public final int value;
    public final int variant;

    /**
     * Fixes variant at 2, which invoke serves from its default branch.
     */
    public IndexedFlagEventAction(final int value, final qd target, final boolean flag) {
        this.variant = 2;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void invoke(final Object o) {
        // The two wb0.a overloads differ only in argument order: variant 0 passes flag then value,
        // and the default passes value then flag. Variant 1 calls wb0.b with flag first.
        switch (this.variant) {
            default: {
                wb0.a(this.target, this.value, this.flag, (sd) o);
                return;
            }
            case 0: {
                wb0.a(this.target, this.flag, this.value, (sd) o);
                return;
            }
            case 1: {
                wb0.b(this.target, this.flag, this.value, (sd) o);
            }
        }
    }

    /**
     * Any variant other than 0 or 1 behaves like the 2 set by the first constructor.
     */
    public IndexedFlagEventAction(final qd target, final boolean flag, final int value, final int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }
}
