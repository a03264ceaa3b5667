/*
 * Forwards the qm1 callback to a wrapped ym1 by handing both arguments unchanged to its a method.
 */
package app.dispatch4;

import yads.ao;
import yads.g73;
import yads.qm1;
import yads.ym1;

public final class DelegatingListener implements qm1 {
    public final ym1 delegate;

    public DelegatingListener(ym1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(ao first, g73 second) {
        this.delegate.a(first, second);
    }
}
