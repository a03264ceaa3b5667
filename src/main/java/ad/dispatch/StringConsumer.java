/*
 * Stores a target and a String and, on the we callback, forwards both with the dispatcher cast to
 * p0 to q6.b for kind 0 or to q6.a otherwise.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.n0;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.we;

public final class StringConsumer implements we {

    public final String value;
    public final n0 target;
    public final int kind;

    /**
     * Kind is the last constructor argument, after target and string.
     */
    public StringConsumer(n0 target, String string, int i) {
        this.kind = i;
        this.target = target;
        this.value = string;
    }

    @Override // com.vallania.sdk.video.guava.we
    public final void a(Object dispatcher) {
        switch (this.kind) {
            case 0:
                q6.b(this.target, this.value, (p0) dispatcher);
                return;
            default:
                q6.a(this.target, this.value, (p0) dispatcher);
                return;
        }
    }
}
