/*
 * Receives a network adapter's initialization result and reports it to the initializer that
 * started it. On success it logs, records or clears the header bidding init event, and removes the
 * initializer from the static pending set; on failure it forwards the error text to that
 * initializer.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

import io.bidmachine.core.CoreLogger;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.TrackingParams;

public final class NetworkInitCallback implements InternalNetworkInitializationCallback {

    /**
     * A weak reference keeps this callback from holding the initializer alive; once it is
     * collected, both callbacks do nothing.
     */
    public final WeakReference<NetworkInitializer> ownerRef;

    public NetworkInitCallback(NetworkInitializer initializer) {
        ownerRef = new WeakReference<>(initializer);
    }

    @Override
    public final void onSuccess(NetworkAdapter adapter) {
        NetworkInitializer initializer = ownerRef.get();
        if (initializer != null) {
            EventTracker tracker = initializer.tracker;
            String networkName = initializer.networkName;
            CoreLogger.log(networkName, new AdapterMessageSupplier(adapter, 2));
            // Only header bidding adapters report the network initialization event
            if (adapter instanceof HeaderBiddingAdapter) {
                TrackEventType type = TrackEventType.HeaderBiddingNetworkInitialize;
                TrackingParams params = new TrackingParams();
                params.networkName = networkName;
                tracker.eventFinish(type, null, params, null);
            } else {
                // Other adapters clear the started event instead of finishing it, so no header
                // bidding init result is recorded for them.
                tracker.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
            }
            // Removal from the pending set happens only on success; the failure path leaves it to
            // onInitializationFailed.
            NetworkInitializer.pendingInitializers.remove(initializer);
        }
    }

    @Override
    public final void onFail(NetworkAdapter adapter, String error) {
        NetworkInitializer initializer = ownerRef.get();
        if (initializer != null) {
            initializer.onInitializationFailed(error);
        }
    }
}
