/*
 * Runs one deferred call on a stored target with a long: caseIndex 0 calls b(position) and every
 * other value calls a(position).
 */
package dispatch2;

import com.five_corp.ad.internal.movie.exoplayer.a;

public final class LongArgTask implements Runnable {

    // Selects which player call run() makes.
    public final int caseIndex;
    public final a target;
    public final long position;

    public LongArgTask(a target, long position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only 0 is special, so case numbers 1 and 7 both end up at a.
        switch (caseIndex) {
            case 0:
                target.b(position);
                return;
            default:
                target.a(position);
        }
    }
}
