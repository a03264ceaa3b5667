/*
 * Rejection policy that ignores overflow tasks instead of throwing, so execute never raises
 * RejectedExecutionException.
 */
package concurrent;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
    // Rejected tasks are silently dropped
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    }
}
