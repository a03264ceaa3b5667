/*
 * Lazily creates one shared AdListener2 from a Context and caches it in a static volatile field,
 * so later getAnalytics calls return the cached object instead of building another.
 */
package app.registry;

import android.content.Context;

public final class AnalyticsProvider {
    public static volatile AdListener2 analyticsCache;
    public static final AnalyticsProvider instance = new AnalyticsProvider();

    public static final AdListener2 getAnalytics(Context context) {
        AdListener2 local = analyticsCache;
        if (local == null) {
            // Double-checked creation of the shared instance
            synchronized (instance) {
                // Rereads the field under the lock so a thread that waited reuses what the first
                // thread stored rather than creating a second instance.
                AdListener2 local2 = analyticsCache;
                if (local2 == null) {
                    context.getApplicationContext();
                    local = com.facebook.appevents.iLIIL1IiL1i_2.IlLliiiI(context);
                    analyticsCache = local;
                } else {
                    local = local2;
                }
            }
        }
        return local;
    }
}
