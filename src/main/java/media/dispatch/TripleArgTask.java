/*
 * Runnable that calls one of three n1 methods with a stored Pair and two further arguments. All of
 * them are captured at construction, so the call can be deferred and run later.
 */
package media.dispatch;

import android.util.Pair;

import com.vallania.sdk.video.exo.n1;
import com.vallania.sdk.video.guava.af;
import com.vallania.sdk.video.guava.fh;

public final class TripleArgTask implements Runnable {

    // Selects which method of the target run() calls.
    public final int i;

    public final n1 eventTarget;

    public final Pair arg1;

    public final af arg2;

    public final fh arg3;

    /**
     * The selector comes last in the parameter list even though it is assigned first.
     */
    public TripleArgTask(n1 eventTarget, Pair pair, af second, fh third, int i) {
        this.i = i;
        this.eventTarget = eventTarget;
        this.arg1 = pair;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override
    public final void run() {
        // 0 calls a, 1 calls c, and any other value, such as 2 or -1, calls b. Each branch passes
        // the arguments in the order Pair, af, fh.
        switch (i) {
            case 0:
                af aArg2 = arg2;
                fh aArg3 = arg3;
                eventTarget.a(arg1, aArg2, aArg3);
                break;
            case 1:
                af cArg2 = arg2;
                fh cArg3 = arg3;
                eventTarget.c(arg1, cArg2, cArg3);
                break;
            default:
                af bArg2 = arg2;
                fh bArg3 = arg3;
                eventTarget.b(arg1, bArg2, bArg3);
                break;
        }
    }
}
