/*
 * Suspension state for ColoredInfoItem.checkKeyFlag: its fields keep a key, a flag and the result
 * across a suspension, and resuming calls that method again with this object.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class KeyFlagContinuation extends ContinuationImpl {
    public Object flag;
    public int label;
    public String key;
    public boolean enabled;
    public final ColoredInfoItem owner;

    public KeyFlagContinuation(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object flag) {
        this.flag = flag;
        // Sets the sign bit of label before re-entering; the lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkKeyFlag(null, this);
    }
}
