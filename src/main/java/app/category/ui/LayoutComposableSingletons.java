/*
 * Builds two composable lambdas once, in a static initializer, each wrapping a content lambda
 * under its own fixed integer key and shared from these fields.
 */
package app.category.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.i1lLLiILI_2;
import app.ui.compose.UiContentLambda;

public abstract class LayoutComposableSingletons {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(-820079464, false, new UiContentLambda(24));
        lambda2 = new ComposableLambdaImpl(-724585287, false, new i1lLLiILI_2(22));
    }
}
