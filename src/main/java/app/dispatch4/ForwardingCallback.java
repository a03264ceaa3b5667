/*
 * Binds a my receiver to a fixed delegate object, so each qm1 callback becomes payload.a(delegate,
 * code, event), with the arguments kept in that order.
 */
package app.dispatch4;

import yads.ao;
import yads.g73;
import yads.my;
import yads.qm1;

public final class ForwardingCallback implements qm1 {
    public final Object delegate;
    public final my payload;

    public ForwardingCallback(my myVar, Object obj) {
        this.payload = myVar;
        this.delegate = obj;
    }

    @Override // yads.qm1
    public final void a(ao code, g73 event) {
        this.payload.a(this.delegate, code, event);
    }
}
