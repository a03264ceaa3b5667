/*
 * Wraps another Function0, runs it and discards its result, so callers always get Unit back.
 */
package app.colordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final Function0 action;

    public ForwardingAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;

        this.action.invoke();

        return result;
     }
}
