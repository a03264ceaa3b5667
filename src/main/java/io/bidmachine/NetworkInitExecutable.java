/*
 * Handles an init event for the BidMachine2 held in target.target. Kind 0 forwards the current
 * session id, the init response and the info to handleInitResponse. Every other kind registers
 * each ad network from the init response with NetworkRegistry, using that BidMachine2's context.
 */
package io.bidmachine;

import android.content.Context;

import app.bridge.CallbackDispatcher;
import io.bidmachine.protobuf.AdNetwork;

import java.util.List;

public final class NetworkInitExecutable implements Executable {

    // 0: forward the init response, otherwise register the returned networks
    public final int kind;

    public final CallbackDispatcher target;

    /**
     * The requestId argument is stored as kind, which selects the branch in execute.
     */
    public NetworkInitExecutable(CallbackDispatcher target, int requestId) {
        this.kind = requestId;
        this.target = target;
    }

    @Override
    public final void execute(Object event2) {
        // The argument must be an EventMessage2, or the cast throws ClassCastException.
        EventMessage2 event = (EventMessage2) event2;
        switch (this.kind) {
            case 0:
                ((BidMachine2) this.target.target).handleInitResponse(
                        SessionManager.get().getSessionId(),
                        event.initResponse,
                        event.info);
                return;
            default:
                Context context = ((BidMachine2) this.target.target).context;
                // Nothing is registered without a context, and a null network list is skipped the
                // same way.
                if (context != null) {
                    List<AdNetwork> adNetworks = event.initResponse.getAdNetworksList();
                    if (adNetworks != null) {
                        for (AdNetwork adNetwork : adNetworks) {
                            NetworkRegistry.registerInitNetwork(context, adNetwork);
                        }
                    }
                }
        }
    }
}
