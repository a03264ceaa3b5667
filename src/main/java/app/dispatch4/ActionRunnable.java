/*
 * Wraps an rp2 target and a selector so that a Runnable can call one of the target's two methods
 * later. Variant 0 calls a(), and any other value calls b().
 */
package app.dispatch4;

import yads.rp2;

public final class ActionRunnable implements Runnable {

    public final rp2 target;
    public final int variant;

    public ActionRunnable(final rp2 rp, final int variant) {
        this.variant = variant;
        this.target = rp;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.target.a();
                break;
            default:
                this.target.b();
                break;
        }
    }
}
