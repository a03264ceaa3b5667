/*
 * Runs one deferred call on a stored target with a stored int: caseIndex 0 to 3 select e, b, a or
 * d, and any other value selects c.
 */
package dispatch2;

import com.five_corp.ad.internal.movie.exoplayer.a;

public final class IntArgTask implements Runnable {

    // Selects which player call run() makes.
    public final int caseIndex;
    public final a target;
    public final int argument;

    public IntArgTask(a exoPlayerHandler, int argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = exoPlayerHandler;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Values outside 0 to 3, negatives included, all reach c.
        switch (caseIndex) {
            case 0:
                target.e(argument);
                return;
            case 1:
                target.b(argument);
                return;
            case 2:
                target.a(argument);
                return;
            case 3:
                target.d(argument);
                return;
            default:
                target.c(argument);
        }
    }
}
