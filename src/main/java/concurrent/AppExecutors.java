/*
 * Holds a main-thread Handler and one small background pool, both created once at class load and
 * shared.
 */
package concurrent;

import threading.NamedThreadFactory2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors {
    public static final Handler mainHandler;
    public static final ThreadPoolExecutor executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        // A second thread starts only after the 5-slot queue fills; with 2 busy threads and 5
        // queued, further tasks are rejected.
        executor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(5), new NamedThreadFactory2(), new DiscardingRejectionHandler());
        // Even the core thread exits after 30 idle seconds.
        executor.allowCoreThreadTimeOut(true);
    }
}
