/*
 * Carries an exception to an h2 target and hands it over when run.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.h2;

public final class ErrorReportTask implements Runnable {
    public final h2 target;
    public final Exception exception;
    public final int mode;

    public ErrorReportTask(h2 h2Var, Exception exc, int i) {
        this.mode = i;
        this.target = h2Var;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 passes the exception to d and every other mode passes it to c; a null exception
        // is forwarded unchanged.
        switch (this.mode) {
            case 0:
                this.target.d(this.exception);
                return;
            default:
                this.target.c(this.exception);
                return;
        }
    }
}
