/*
 * Callback that forwards each received object, cast to z1, to one of nine static a0 methods along
 * with a fixed target. The selector i is set at construction: 0 to 6 map in order to c through i,
 * 7 maps to a, and any other value maps to b.
 */
package media.dispatch;

import com.vallania.sdk.video.exo.a0;
import com.vallania.sdk.video.exo.u1;
import com.vallania.sdk.video.exo.z1;
import com.vallania.sdk.video.guava.we;

public final class ActionConsumer implements we {

    public final int i;
    public final u1 eventTarget;

    public ActionConsumer(u1 eventTarget, int i) {
        this.i = i;
        this.eventTarget = eventTarget;
    }

    @Override
    public final void a(Object obj) {
        switch (i) {
            case 0:
                a0.c(eventTarget, (z1) obj);
                break;
            case 1:
                a0.d(eventTarget, (z1) obj);
                break;
            case 2:
                a0.e(eventTarget, (z1) obj);
                break;
            case 3:
                a0.f(eventTarget, (z1) obj);
                break;
            case 4:
                a0.g(eventTarget, (z1) obj);
                break;
            case 5:
                a0.h(eventTarget, (z1) obj);
                break;
            case 6:
                a0.i(eventTarget, (z1) obj);
                break;
            case 7:
                a0.a(eventTarget, (z1) obj);
                break;
            // Example: both i = 8 and i = -1 reach this branch and call a0.b.
            default:
                a0.b(eventTarget, (z1) obj);
                break;
        }
    }
}
