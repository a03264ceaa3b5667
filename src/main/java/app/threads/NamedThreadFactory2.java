/*
 * Creates threads by delegating to one of three library helpers, with mode picking the helper and
 * each helper given the same stored string, boolean and runnable.
 */
package app.threads;

import com.applovin.shadow.okhttp3.internal.Util;
import com.vallania.sdk.okhttp3.internal.c;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int mode;
    public final boolean routeInfo;
    public final String rtb;

    public NamedThreadFactory2(int i, String str, boolean z10) {
        this.mode = i;
        this.rtb = str;
        this.routeInfo = z10;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Mode 0 uses c.a, mode 1 uses Util.i1iL1ILlll1lL, and any other value uses the _UtilJvmKt
        // helper; the thread returned is whatever that helper builds, and this class adds no
        // settings of its own.
        switch (this.mode) {
            case 0:
                return c.a(this.rtb, this.routeInfo, runnable);
            case 1:
                return Util.i1iL1ILlll1lL(this.rtb, this.routeInfo, runnable);
            default:
                return _UtilJvmKt.i1lLLiILI(this.rtb, this.routeInfo, runnable);
        }
    }
}
