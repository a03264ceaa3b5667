/*
 * Suspension state for ColoredInfoItem.loadPrefs: a PaintItem and the resumed value are held here,
 * and resuming calls loadPrefs again with this object as continuation.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.colordata.PaintItem;

public final class PrefsContinuation extends ContinuationImpl {
    public Object key;
    public int label;
    public PaintItem prefs;
    public final ColoredInfoItem owner;

    public PrefsContinuation(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object key) {
        this.key = key;
        // Setting the sign bit keeps the lower label bits intact for the state stored there.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPrefs(null, this);
    }
}
