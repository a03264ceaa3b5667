/*
 * Holds two composable lambdas that are shared by callers. Each is built once, when the class
 * loads, around a UiContentLambda variant, and PagerScreen passes toggleLambda to LoadingScaffold.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdas {
    /**
     * The integer is the lambda's composable key, and false is its second flag. Variant 7 of
     * UiContentLambda supplies the body.
     */
    public static final ComposableLambdaImpl pagerLambda = new ComposableLambdaImpl(79065928, false, new app.ui.compose.UiContentLambda(7));
    public static final ComposableLambdaImpl toggleLambda = new ComposableLambdaImpl(-2140747845, false, new app.ui.compose.UiContentLambda(8));
}
