/*
 * Carries a qd target, a name and two longs, and forwards them with the sd listener given to
 * invoke to a wb0 method. Variant 0 calls wb0.b, and any other value calls wb0.a. This is the
 * reverse of the mapping in RangedEventAction.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class TimedNamedEventAction implements of1 {

    public final qd target;
    public final String name;
    public final long timestampMs;
    public final long durationMs;
    public final int variant;

    /**
     * n is stored as timestampMs and n2 as durationMs, with no check on sign or order.
     */
    public TimedNamedEventAction(final qd target, final String str, final long n, final long n2, final int variant) {
        this.variant = variant;
        this.target = target;
        this.name = str;
        this.timestampMs = n;
        this.durationMs = n2;
    }

    @Override
    public final void invoke(final Object obj) {
        final int variant = this.variant;
        final long timestampMs = this.timestampMs;
        final long durationMs = this.durationMs;
        final String str = this.name;
        final qd target = this.target;
        switch (variant) {
            default: {
                wb0.a(target, str, timestampMs, durationMs, (sd) obj);
                return;
            }
            case 0: {
                wb0.b(target, str, timestampMs, durationMs, (sd) obj);
            }
        }
    }
}
