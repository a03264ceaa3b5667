/*
 * Creates, once at class load, the three composable lambdas that drawAnimatedBars passes as
 * content to its three Surfaces. Each wraps its own ScreenLambda, built with 4, 5 and 6, under a
 * distinct key, with false as the flag.
 */
package ui.loading;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.splash.ScreenLambda;

public abstract class AnimatedBarsLambdas {
    public static final ComposableLambdaImpl firstBarLambda;
    public static final ComposableLambdaImpl secondBarLambda;
    public static final ComposableLambdaImpl thirdBarLambda;

    static {
        ScreenLambda screenLambda = new ScreenLambda(4);
        firstBarLambda = new ComposableLambdaImpl(1339453406, false, screenLambda);
        ScreenLambda screenLambda2 = new ScreenLambda(5);
        secondBarLambda = new ComposableLambdaImpl(888860295, false, screenLambda2);
        ScreenLambda screenLambda3 = new ScreenLambda(6);
        thirdBarLambda = new ComposableLambdaImpl(137311142, false, screenLambda3);
    }
}
