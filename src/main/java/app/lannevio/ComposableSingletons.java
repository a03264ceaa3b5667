/*
 * Holds one shared composable lambda, built once at class load from a NavComposableBuilders
 * instance with argument 15.
 */
package app.lannevio;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.navigation.NavComposableBuilders;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1113271589, false, new NavComposableBuilders(15));

}
