/*
 * Holds an ls target plus an int and a long, and when run it invokes one of two methods on that
 * target with those values.
 */
package ad.dispatch;

import com.vallania.sdk.video.guava.ls;

public final class DelayedCallTask implements Runnable {
    public final int mode;
    public final int intArg;
    public final long longArg;
    public final ls rtb;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.rtb.a(this.longArg, this.intArg);
                return;
            default:
                this.rtb.b(this.intArg, this.longArg);
                return;
        }
    }

    /**
     * Argument order picks the behaviour: this (int, long) constructor sets mode 1, so run calls
     * b(int, long), while the (long, int) constructor below sets mode 0 and run calls a(long,
     * int).
     */
    public DelayedCallTask(ls lsVar, int i, long j) {
        this.mode = 1;
        this.rtb = lsVar;
        this.intArg = i;
        this.longArg = j;
    }

    public DelayedCallTask(ls lsVar, long j, int i) {
        this.mode = 0;
        this.rtb = lsVar;
        this.longArg = j;
        this.intArg = i;
    }
}
