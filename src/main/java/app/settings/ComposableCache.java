/*
 * Creates one ComposableLambdaImpl when the class loads, wrapping a UiContentLambda, and keeps it
 * in a static field so that every caller shares the same instance.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.compose.UiContentLambda;

public abstract class ComposableCache {

    public static final ComposableLambdaImpl composableLambda;

    static {
        UiContentLambda content = new UiContentLambda(6);

        composableLambda = new ComposableLambdaImpl(136330134, false, content);
    }

}
