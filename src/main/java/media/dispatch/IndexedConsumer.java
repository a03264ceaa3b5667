/*
 * Callback that forwards each received object, cast to z1, to a static a0 method together with a
 * stored target and index. Selector 0 picks the a variant, and every other value picks b.
 */
package media.dispatch;

import com.vallania.sdk.video.exo.a0;
import com.vallania.sdk.video.exo.u1;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.we;

public final class IndexedConsumer implements we {

    public final int i;
    public final u1 eventTarget;
    public final int index;

    /**
     * The index comes before the selector i in the parameter list, so swapping the two int
     * arguments silently changes both the branch and the index.
     */
    public IndexedConsumer(u1 eventTarget, int index, int i) {
        this.i = i;
        this.eventTarget = eventTarget;
        this.index = index;
    }

    @Override
    public final void a(Object obj) {
        // Example: i = 0 calls a0.a(target, index, listener), while i = 1 or i = -5 call a0.b with
        // the same three arguments.
        switch (i) {
            case 0:
                u1 aTarget = eventTarget;
                z1 aListener = (z1) obj;
                a0.a(aTarget, index, aListener);
                break;
            default:
                u1 bTarget = eventTarget;
                z1 bListener = (z1) obj;
                a0.b(bTarget, index, bListener);
                break;
        }
    }
}
