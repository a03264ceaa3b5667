/*
 * Mutable pair of an event source and a transformer; both start null.
 */
package response;

import app.colordetail.ComposeCoroutineLambda;
import handlers.IndexedLambda;

public final class ObserverHolder {
   public ComposeCoroutineLambda eventSource;
   public IndexedLambda transformer;
}
