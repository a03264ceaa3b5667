/*
 * Runnable that applies one of zk2's static routines to the stored target when it runs: c for type
 * 0, a for type 1, and b for any other type.
 */
package app.dispatch4;

import yads.zk2;

public final class RunnableAdapterB implements Runnable {
    public final int type;

    public final zk2 target;

    public RunnableAdapterB(zk2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                zk2.c(this.target);
                return;
            case 1:
                zk2.a(this.target);
                return;
            default:
                zk2.b(this.target);
                return;
        }
    }
}
