/*
 * of1 callback that carries an Exception and a qd listener and, on invoke, passes both along with
 * the argument cast to sd to a wb0 routine: type 0 selects a, 1 selects c, any other value selects
 * b.
 */
package app.dispatch4;

import yads.of1;
import yads.qd;
import yads.sd;
import yads.wb0;

public final class ExceptionEvent implements of1 {
    public final int type;

    public final qd listener;

    public final Exception error;

    public ExceptionEvent(qd listener, Exception error, int type) {
        this.type = type;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void invoke(Object value) {
        Exception exception;
        qd qd;
        // An argument that is not an sd throws ClassCastException here, so the stored error never
        // reaches wb0.
        switch (this.type) {
            case 0:
                exception = this.error;
                qd = this.listener;
                wb0.a(qd, exception, (sd) value);
                return;
            case 1:
                exception = this.error;
                qd = this.listener;
                wb0.c(qd, exception, (sd) value);
                return;
            default:
                exception = this.error;
                qd = this.listener;
                wb0.b(qd, exception, (sd) value);
                return;
        }
    }
}
