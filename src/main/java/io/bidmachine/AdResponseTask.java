/*
 * Wraps an AdResponse in a Runnable whose kind picks the action when run: kind 0 calls
 * AdResponse.process, and every other kind calls AdResponse.dispatch.
 */
package io.bidmachine;

public final class AdResponseTask implements Runnable {
    public final int kind;
    public final AdResponse response;

    public AdResponseTask(int kind, AdResponse response) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdResponse.process(this.response);
                return;
            default:
                AdResponse.dispatch(this.response);
                return;
        }
    }
}
