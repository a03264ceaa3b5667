/*
 * Three shared ComposableLambdaImpl constants wrapping DebugPanelLambda ids 6, 7 and 8, named
 * item, header and footer. As static finals, every reader gets the same instance.
 */
package app.ui.compose;

import app.colordetail.DebugCallbacks.DebugPanelLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Singleton composable lambdas, keyed by their compose group keys. */
public abstract class MenuLambdas {
    public static final ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(150410672, false, new DebugPanelLambda(6));
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(-77812633, false, new DebugPanelLambda(7));
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(-635796696, false, new DebugPanelLambda(8));
}
