/*
 * Binds a pe2 target to one of nine xn0 static calls, chosen by variant, and makes that call when
 * invoke receives a we2 listener. Variants 0 to 7 map in order to xn0.a through xn0.h. Any other
 * value, including 8 and negatives, goes to xn0.i.
 */
package app.dispatch4;

import yads.of1;
import yads.pe2;
import yads.we2;
import yads.xn0;

public final class IndexedEventAction
        implements of1 {

    public final int variant;
    public final pe2 target;

    @Override
    public final void invoke(final Object obj) {
        switch (variant) {
            case 0:
                xn0.a(this.target, (we2) obj);
                break;
            case 1:
                xn0.b(this.target, (we2) obj);
                break;
            case 2:
                xn0.c(this.target, (we2) obj);
                break;
            case 3:
                xn0.d(this.target, (we2) obj);
                break;
            case 4:
                xn0.e(this.target, (we2) obj);
                break;
            case 5:
                xn0.f(this.target, (we2) obj);
                break;
            case 6:
                xn0.g(this.target, (we2) obj);
                break;
            case 7:
                xn0.h(this.target, (we2) obj);
                break;
            default:
                xn0.i(this.target, (we2) obj);
                break;
        }
    }

    /**
     * Arguments arrive target first and variant second, and neither is validated.
     */
    public IndexedEventAction(final pe2 pe, final int variant) {
        this.variant = variant;
        this.target = pe;
    }
}
