/*
 * Runnable that calls one of three methods on an n1 target with a stored Pair. The method is
 * chosen by the selector fixed at construction.
 */
package media.dispatch;

import android.util.Pair;

import com.vallania.sdk.video.exo.n1;

public final class PairTask implements Runnable {

    // Selects which method of the target run() calls.
    public final int i;

    public final n1 eventTarget;

    public final Pair arg;

    public PairTask(n1 eventTarget, Pair pair, int i) {
        this.i = i;
        this.eventTarget = eventTarget;
        this.arg = pair;
    }

    @Override
    public final void run() {
        // 0 calls b and 1 calls c, while any other value calls a. For example, i = 2 runs
        // eventTarget.a(arg).
        switch (i) {
            case 0:
                eventTarget.b(arg);
                break;
            case 1:
                eventTarget.c(arg);
                break;
            default:
                eventTarget.a(arg);
                break;
        }
    }
}
