package app.ui.compose;

import app.colordetail.DebugCallbacks.DebugPanelLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Singleton composable lambda, keyed by its compose group key. */
public abstract class SingleLambdaHolder {
    /**
     * ContextMenuDemo uses this, with a fixed key and DebugCallbacks id 5.
     */
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-421414865, false, new DebugPanelLambda(5));
}
