/*
 * Routes a view click to one of two static bs1 handlers, passing the stored owner and item along
 * with the clicked view; mode picks the handler and is fixed at construction.
 */
package app.dispatch4;

import android.view.View;

import yads.bs1;
import yads.la0;

public final class ClickListener2 implements View.OnClickListener {
    public final la0 item;
    // Selects which handler onClick() calls.
    public final int mode;
    public final bs1 owner;

    /**
     * The argument order is owner, item, mode, which differs from the field order.
     */
    public ClickListener2(bs1 bs1Var, la0 la0Var, int i) {
        this.mode = i;
        this.owner = bs1Var;
        this.item = la0Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 reaches bs1.a; every other value, such as 1 or -1, reaches bs1.b.
        switch (this.mode) {
            case 0:
                bs1.a(this.owner, this.item, view);
                return;
            default:
                bs1.b(this.owner, this.item, view);
                return;
        }
    }
}
