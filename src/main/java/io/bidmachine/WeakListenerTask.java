/*
 * A CancellableTask that keeps its expiration listener only weakly, so a pending task does not
 * keep the listener alive.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

import io.bidmachine.utils.task.CancellableTask;

public final class WeakListenerTask extends CancellableTask {

    public final WeakReference<ExpirationHandler.Listener> listenerRef;

    public WeakListenerTask(ExpirationHandler.Listener listener) {
        // After the listener is collected, listenerRef.get() returns null.
        listenerRef = new WeakReference<>(listener);
    }
}
