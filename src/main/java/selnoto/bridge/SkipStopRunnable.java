/*
 * Runnable that forwards one bridge event to the handler: selector 0 reports the ad as skipped,
 * and any other value reports it stopped.
 */
package selnoto.bridge;

import com.smaato.sdk.ng.vpaid.protocol.BridgeEventHandler;

public final class SkipStopRunnable implements Runnable {
    public final int selector;
    public final BridgeEventHandler handler;

    public SkipStopRunnable(BridgeEventHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                handler.onAdSkipped();
                return;
            default:
                handler.onAdStopped();
                return;
        }
    }
}
