package app.ui.compose;

import app.colordetail.DebugCallbacks.DebugPanelLambda;
import app.splash.ColorDismissEffect.ScreenLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/* Singleton composable lambdas, keyed by their compose group keys. */
public abstract class ComposableLambdaCache {
    /**
     * Each lambda is built once when the class loads, with a fixed group key and false as its last
     * argument.
     */
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(1847219070, new ScreenLambda(16), false);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(1704425333, new ScreenLambda(17), false);
    /**
     * These two wrap DebugPanelLambda, while the first two wrap ScreenLambda; the int picks the
     * body.
     */
    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(-1568019400, new DebugPanelLambda(26), false);
    public static final ComposableLambdaImpl fourthLambda = new ComposableLambdaImpl(326031983, new DebugPanelLambda(27), false);
}
