/*
 * Runnable that applies one of xk2's static routines to the stored target when it runs: c for type
 * 0, a for type 1, and b for any other type.
 */
package app.dispatch4;

import yads.xk2;

public final class RunnableAdapter implements Runnable {
    public final int type;

    public final xk2 target;

    public RunnableAdapter(xk2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                xk2.c(this.target);
                return;
            case 1:
                xk2.a(this.target);
                return;
            default:
                xk2.b(this.target);
                return;
        }
    }
}
