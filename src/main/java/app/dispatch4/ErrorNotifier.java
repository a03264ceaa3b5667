/*
 * Runnable that reports a captured Exception to an ak listener when it runs, calling c for type 0
 * and d otherwise; the report happens on whichever thread runs it.
 */
package app.dispatch4;

import yads.ak;

public final class ErrorNotifier implements Runnable {
    public final int type;

    public final ak listener;

    public final Exception error;

    public ErrorNotifier(ak listener, Exception error, int type) {
        this.type = type;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.listener.c(this.error);
                return;
            default:
                this.listener.d(this.error);
                return;
        }
    }
}
