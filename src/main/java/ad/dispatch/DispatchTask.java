/*
 * Defers one of three calls on a ph object until a thread runs the task, and every call receives
 * the same qh, af and fh arguments.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.af;
import com.vallania.sdk.video.guava.fh;
import com.vallania.sdk.video.guava.ph;
import com.vallania.sdk.video.guava.qh;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final ph response;
    public final qh callback;
    public final af metrics;
    public final fh listener;

    public DispatchTask(ph phVar, qh qhVar, af afVar, fh fhVar, int i) {
        this.mode = i;
        this.response = phVar;
        this.callback = qhVar;
        this.metrics = afVar;
        this.listener = fhVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls b, mode 1 calls c, and any other value, including negatives, calls a. The
        // constructor does not check the mode, so the caller must pass the value that matches the
        // intended call.
        switch (this.mode) {
            case 0:
                this.response.b(this.callback, this.metrics, this.listener);
                return;
            case 1:
                this.response.c(this.callback, this.metrics, this.listener);
                return;
            default:
                this.response.a(this.callback, this.metrics, this.listener);
                return;
        }
    }
}
