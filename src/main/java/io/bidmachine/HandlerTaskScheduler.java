/*
 * Schedules and cancels CancellableTask instances on the shared background handler, pairing a
 * cancelled flag with the handler queue.
 */
package io.bidmachine;

import io.bidmachine.core.ThreadHelper;
import io.bidmachine.utils.task.CancellableTask;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void cancelTask(CancellableTask task) {
        // Sets the flag as well as removing pending posts, so the task is marked cancelled even
        // when nothing was still queued.
        task.cancelled.set(true);
        ThreadHelper.backgroundHandler.removeCallbacks(task);
    }

    @Override
    public final void scheduleTask(CancellableTask task, long timeoutMs) {
        // Clearing the flag first lets a previously cancelled task be scheduled again; the delay
        // counts from this call.
        task.cancelled.set(false);
        ThreadHelper.backgroundHandler.postDelayed(task, timeoutMs);
    }
}
