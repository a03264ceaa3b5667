/*
 * Loading the class fixes initialValue at 0 and builds a lazy value over DebugActionsLambda(26).
 */
package app.analysis;

import kotlin.LazyKt;

import app.ads.actions.DebugActionsLambda;

public abstract class Bootstrap {
    public static final int initialValue;

    static {
        initialValue = 0;
        LazyKt.lazy(new DebugActionsLambda(26));
    }
}
