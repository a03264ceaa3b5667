/*
 * Suspension state for ColoredInfoItem.refreshUserActive: a key, a flag and the resumed value are
 * kept here, and resuming calls that method with null, false and this object.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UserActiveContinuation extends ContinuationImpl {
    public Object flag;
    public int label;
    public String key;
    public boolean enabled;
    public final ColoredInfoItem owner;

    public UserActiveContinuation(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        this.flag = flag;
        // OR-ing in the sign bit leaves the lower bits of label, where the saved state is kept,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshUserActive(null, false, this);
    }
}
