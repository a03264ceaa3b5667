package app.preload

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first step of startup task 7: task [index] of the startup lambdas, 15 being the Remote Config
 * fetch (app.colordetail.StartupTaskLambda, out of the build: its Remote Config client, settings
 * and defaults are not in the tree). Without that client there is nothing to fetch.
 */
class PreloadBlock(arity: Int, completion: Continuation<*>?, val index: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
