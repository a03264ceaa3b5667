/*
 * Coroutine context element under the CoroutineExceptionHandler key that receives uncaught
 * coroutine failures for an AdListener2 owner.
 */
package app.registry;

import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineExceptionHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AdListener2 owner;

    public CoroutineErrorHandler(AdListener2 registryInstance) {
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.owner = registryInstance;
    }

    // The exception itself is ignored
    @Override
    public final void handleException(CoroutineContext type, Throwable reason) {
        // getClass only throws NullPointerException when owner is null; otherwise nothing happens.
        this.owner.getClass();
    }
}
