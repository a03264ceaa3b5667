/*
 * Declares one fetch operation taking a coroutine Continuation and returning an Object.
 */
package image.decode;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    public Object fetch(Continuation continuation);
}
