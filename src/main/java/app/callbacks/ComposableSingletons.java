/*
 * Holds one shared ComposableLambdaImpl, built once at class load around a DebugPanelLambda of
 * kind 1, for reuse by callers.
 */
package app.callbacks;

import app.colordetail.DebugPanelLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl composableLambda;

    static {
        DebugPanelLambda debugPanelLambda = new DebugPanelLambda(1);
        composableLambda = new ComposableLambdaImpl(-1876723364, false, debugPanelLambda);
    }
}
