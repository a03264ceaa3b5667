/*
 * Holds a target with an m0 and an n6 value and, when the we callback fires, passes all three plus
 * the dispatcher cast to p0 to a q6 helper chosen by kind.
 */
package ad.dispatch;

import com.vallania.sdk.video.exo.m0;
import com.vallania.sdk.video.guava.n0;
import com.vallania.sdk.video.guava.n6;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.we;

public final class ContextConsumer implements we {
    public final n6 extra;
    public final m0 option;
    public final int kind;
    public final n0 target;

    public ContextConsumer(n0 target, m0 optionsHolder, n6 extraHolder, int i) {
        this.kind = i;
        this.target = target;
        this.option = optionsHolder;
        this.extra = extraHolder;
    }

    @Override // com.vallania.sdk.video.guava.we
    public final void a(Object dispatcher) {
        // Kind 0 calls q6.b; every other kind calls q6.a with the same four arguments.
        switch (this.kind) {
            case 0:
                q6.b(this.target, this.option, this.extra, (p0) dispatcher);
                return;
            default:
                q6.a(this.target, this.option, this.extra, (p0) dispatcher);
                return;
        }
    }
}
