/*
 * Extends ClientApi with a product query that may throw SyntaxErrorException or PipelineException.
 * It also adds a billing info request that takes a SplashCoroutine as its final argument rather
 * than a Continuation.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import app.pipeline.Handler2;
import app.pipeline.PipelineException;
import app.pipeline.SyntaxErrorException;
import app.splash.SplashCoroutine;

import java.util.List;

public interface ClientSuspendApi extends ClientApi {
    Object queryProductsAsync(List list, SuspendEngine suspendEngine, Continuation continuation2) throws SyntaxErrorException, PipelineException;

    Object requestBillingInfo(Handler2 handler2, SuspendEngine suspendEngine, SplashCoroutine splashCoroutine);
}
