/*
 * Forwards a stored target and int index to one of four static q6 helpers when the we callback
 * fires, with kind choosing the helper and the dispatcher cast to p0 passed last.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.n0;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.we;

public final class CacheEntry implements we {

    public final int kind;
    public final n0 target;
    public final int index;

    /**
     * Kind comes last in the argument list, after target and index.
     */
    public CacheEntry(n0 target, int index, int i) {
        this.kind = i;
        this.target = target;
        this.index = index;
    }

    @Override // com.vallania.sdk.video.guava.we
    public final void a(Object dispatcher) {
        int kind = this.kind;
        int index = this.index;
        // Kind 0 maps to q6.c, 1 to q6.d, 2 to q6.a and anything else to q6.b; new CacheEntry(t,
        // 3, 1) therefore calls q6.d(t, 3, dispatcher).
        switch (kind) {
            case 0:
                q6.c(this.target, index, (p0) dispatcher);
                return;
            case 1:
                q6.d(this.target, index, (p0) dispatcher);
                return;
            case 2:
                q6.a(this.target, index, (p0) dispatcher);
                return;
            default:
                q6.b(this.target, index, (p0) dispatcher);
                return;
        }
    }
}
