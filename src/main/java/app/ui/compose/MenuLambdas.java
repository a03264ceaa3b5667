package app.ui.compose;

import app.colordetail.DebugCallbacks.DebugPanelLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Singleton composable lambdas, keyed by their compose group keys. */
public abstract class MenuLambdas {
    /**
     * Each lambda is built once when the class loads; the ints 6, 7 and 8 pick the body.
     */
    public static final ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(150410672, new DebugPanelLambda(6), false);
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(-77812633, new DebugPanelLambda(7), false);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(-635796696, new DebugPanelLambda(8), false);
}
