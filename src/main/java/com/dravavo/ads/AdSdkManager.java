/*
 * Process-wide singleton that hands out AdLoader2 instances wired to itself and to the caller's
 * context. It resolves the shared cache path on the first call that supplies a context.
 */
package com.dravavo.ads;

import android.content.Context;
import android.text.TextUtils;

public final class AdSdkManager {
    public static volatile AdSdkManager instance;

    /**
     * Uses double-checked locking; the volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    public static String cachePath = null;

    public static AdLoader2 createLoader(Context context) {
        AdSdkManager sdkManager = AdSdkManager.getInstance();
        // The path is fetched only while it is empty and a context is available, so later calls
        // reuse the stored value.
        if (TextUtils.isEmpty(cachePath) && context != null) {
            cachePath = AdUtils.getCachePath(context);
        }

        AdLoader2 loader = new AdLoader2();
        loader.sdkManager = sdkManager;
        loader.context = context;
        return loader;
    }
}
