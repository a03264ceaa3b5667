/*
 * Adapts the we callback interface. The object handed to a(Object) is cast to p0 and passed,
 * together with the stored n0 and i6, to one of four q6 static methods that mode selects.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.i6;
import com.vallania.sdk.video.guava.n0;
import com.vallania.sdk.video.guava.p0;
import com.vallania.sdk.video.guava.q6;
import com.vallania.sdk.video.guava.we;

public final class ResultForwarder implements we {
    public final n0 rtb;
    public final i6 response;
    public final int mode;

    public ResultForwarder(n0 n0Var, i6 i6Var, int i) {
        this.mode = i;
        this.rtb = n0Var;
        this.response = i6Var;
    }

    @Override // com.vallania.sdk.video.guava.we
    public final void a(Object obj) {
        // Modes 0 to 2 select b, c and d, and any other mode uses a. An argument that is not a p0
        // throws ClassCastException before any call is made.
        switch (this.mode) {
            case 0:
                q6.b(this.rtb, this.response, (p0) obj);
                return;
            case 1:
                q6.c(this.rtb, this.response, (p0) obj);
                return;
            case 2:
                q6.d(this.rtb, this.response, (p0) obj);
                return;
            default:
                q6.a(this.rtb, this.response, (p0) obj);
                return;
        }
    }
}
