/*
 * Holds three static composable lambdas, created once when the class loads. Each one wraps a
 * different content lambda under its own fixed integer key, with the tracking flag set to false.
 */
package app.debug.ui;

import app.ui.compose.UiContentLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DebugComposables {

    public static final ComposableLambdaImpl primaryContent;

    public static final ComposableLambdaImpl secondaryContent;

    public static final ComposableLambdaImpl extraContent;

    static {
        primaryContent = new ComposableLambdaImpl(-843064545, false, new androidx.compose.ui.text.input.i1lLLiILI_2(24));
        secondaryContent = new ComposableLambdaImpl(1098576037, false, new UiContentLambda(25));
        extraContent = new ComposableLambdaImpl(1818024910, false, new UiContentLambda(26));
    }
}
