/*
 * Creates three ComposableLambdaImpl values once, in the static initializer, each wrapping a
 * NavComposableBuilders chosen by index 0, 1 or 2, so every use shares the same three instances.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;

    static {
        NavComposableBuilders navComposableBuilders = new NavComposableBuilders(0);
        lambda1 = new ComposableLambdaImpl(1503419327, false, navComposableBuilders);
        NavComposableBuilders navComposableBuilders2 = new NavComposableBuilders(1);
        lambda2 = new ComposableLambdaImpl(-516516938, false, navComposableBuilders2);
        NavComposableBuilders navComposableBuilders3 = new NavComposableBuilders(2);
        lambda3 = new ComposableLambdaImpl(1646785271, false, navComposableBuilders3);
    }
}
