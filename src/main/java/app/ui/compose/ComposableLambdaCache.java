/*
 * Four shared ComposableLambdaImpl constants, built once when the class initializes. Two wrap a
 * ScreenLambda (ids 16 and 17) and two wrap a DebugPanelLambda (ids 26 and 27), each with its own
 * fixed integer key and false.
 */
package app.ui.compose;

import app.colordetail.DebugCallbacks.DebugPanelLambda;
import app.splash.ColorDismissEffect.ScreenLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Singleton composable lambdas, keyed by their compose group keys. */
public abstract class ComposableLambdaCache {
    /**
     * ScreenLambda is built here with one argument, unlike the (i, id) form that the preview
     * functions store on their scopes.
     */
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(1847219070, false, new ScreenLambda(16));
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(1704425333, false, new ScreenLambda(17));
    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(-1568019400, false, new DebugPanelLambda(26));
    public static final ComposableLambdaImpl fourthLambda = new ComposableLambdaImpl(326031983, false, new DebugPanelLambda(27));
}
