/*
 * Defers one no-argument call on the stored f until this Runnable is run, with the
 * construction-time variant choosing j, g or n.
 */
package app.ad.bridge;

import com.five_corp.ad.f;

public final class AdTaskRunnable implements Runnable {
    public final int variant;
    public final f target;

    public AdTaskRunnable(f adHandler, int variant2) {
        this.variant = variant2;
        this.target = adHandler;
    }

    @Override
    public final void run() {
        // Every variant other than 0 and 1 calls n.
        switch (this.variant) {
            case 0:
                this.target.j();
                return;
            case 1:
                this.target.g();
                return;
            default:
                this.target.n();
                return;
        }
    }
}
