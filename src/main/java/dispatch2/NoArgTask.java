/*
 * Runs one deferred no-argument call on a stored target, with caseIndex 0 to 5 mapping to c, f, e,
 * d, g and h.
 */
package dispatch2;

import com.five_corp.ad.internal.movie.exoplayer.a;

public final class NoArgTask implements Runnable {

    // Selects which player call run() makes.
    public final int caseIndex;
    public final a target;

    public NoArgTask(a target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any case number other than 0 through 5, such as 6 or -1, calls b.
        switch (caseIndex) {
            case 0:
                target.c();
                return;
            case 1:
                target.f();
                return;
            case 2:
                target.e();
                return;
            case 3:
                target.d();
                return;
            case 4:
                target.g();
                return;
            case 5:
                target.h();
                return;
            default:
                target.b();
        }
    }
}
