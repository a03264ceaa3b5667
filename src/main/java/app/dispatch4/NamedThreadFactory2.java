/*
 * ThreadFactory that passes the stored threadName and the given runnable to a builder chosen by
 * type: 0 uses sb3.a, 1 uses nr.a, 2 uses the exoplayer2 Util helper, and any other value
 * constructs a Thread directly.
 */
package app.dispatch4;

import com.google.android.exoplayer2.util.Util;
import com.vallania.sdk.video.guava.nr;

import java.util.concurrent.ThreadFactory;

import yads.sb3;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int type;

    public final String threadName;

    public NamedThreadFactory2(String threadName, int type) {
        this.type = type;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (this.type) {
            case 0:
                return sb3.a(this.threadName, r);
            case 1:
                return nr.a(this.threadName, r);
            case 2:
                return Util.IIILLlIi1IilI(this.threadName, r);
            default:
                // The thread comes back unstarted, as ThreadFactory requires; whoever called
                // newThread starts it.
                return new Thread(r, this.threadName);
        }
    }
}
