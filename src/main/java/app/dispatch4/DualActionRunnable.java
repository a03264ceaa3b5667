/*
 * Runnable that performs one of two static actions on a stored hw2 handle: fw2.a for mode 0, and
 * hw2.b for any other mode.
 */
package app.dispatch4;

import yads.fw2;
import yads.hw2;

public final class DualActionRunnable implements Runnable {
    // Selects which target call run() makes.
    public final int mode;
    public final hw2 handle;

    public DualActionRunnable(hw2 hw2Var, int i) {
        this.mode = i;
        this.handle = hw2Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                fw2.a(this.handle);
                return;
            default:
                hw2.b(this.handle);
                return;
        }
    }
}
