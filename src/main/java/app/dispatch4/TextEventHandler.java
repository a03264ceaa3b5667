/*
 * Both a methods forward to an sw1.a overload along with the stored rw1 target. One casts its
 * Object argument to String, and the other takes an hm3.
 */
package app.dispatch4;

import yads.hm3;
import yads.rw1;
import yads.sw1;
import yads.vp2;
import yads.wp2;

public final class TextEventHandler implements wp2, vp2 {
    public final rw1 target;

    public TextEventHandler(final rw1 target) {
        this.target = target;
    }

    @Override
    public void a(final Object obj) {
        sw1.a(this.target, (String) obj);
    }

    @Override
    public void a(final hm3 hm3) {
        sw1.a(this.target, hm3);
    }
}
