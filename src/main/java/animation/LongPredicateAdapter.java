/*
 * Wraps SliderState2.tryAdvance as a one-argument function that takes a boxed long and returns a
 * boxed Boolean, with the int argument fixed at construction.
 */
package animation;

import kotlin.jvm.functions.Function1;

public final class LongPredicateAdapter implements Function1
{
    public final int mode;
    public final SliderState2 target;
    public final int argument;

    public LongPredicateAdapter(SliderState2 target, int argument, int mode) {
        this.mode     = mode;
        this.target   = target;
        this.argument = argument;
    }

    public final Object invoke(Object obj) {
        // A non-Long argument throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        long value = ((Long) obj).longValue();

        boolean result;
        switch (this.mode) {
            case 0:
                result = this.target.tryAdvance(this.argument, value);
                break;

            default:
                result = this.target.tryAdvance(this.argument, value);
                break;
        }

        return Boolean.valueOf(result);
    }
}
