/*
 * Three shared ComposableLambdaImpl constants wrapping DebugPanelLambda ids 2, 3 and 4, each under
 * its own fixed key. As static finals, every reader gets the same instance.
 */
package app.ui.compose;

import app.colordetail.DebugCallbacks.DebugPanelLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Singleton composable lambdas, keyed by their compose group keys. */
public abstract class ContextMenuLambdas {
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(203307125, false, new DebugPanelLambda(2));
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(903758572, false, new DebugPanelLambda(3));
    /**
     * ContextMenuPreviews.TextMenuDemo hands this instance to ContentBox.
     */
    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(-764665941, false, new DebugPanelLambda(4));
}
