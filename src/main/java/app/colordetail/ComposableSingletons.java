/*
 * Holds one composable lambda, built once at class load around DebugPanelLambda of kind 0.
 */
package app.colordetail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(1442964309, false, new DebugPanelLambda(0));

}
