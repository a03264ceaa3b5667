// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinSdk): one instance per process; initialize
// answers on the main thread; there is no network and no mediation debugger screen.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private static Context appContext;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkInitializationConfiguration initConfiguration;
    private volatile boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        if (appContext == null && context != null) appContext = context.getApplicationContext();
        return instance;
    }

    /** The instance getInstance made, or null before the first call. */
    public static synchronized AppLovinSdk peekInstance() {
        return instance;
    }

    /** The application context the first getInstance call gave. */
    public static synchronized Context applicationContext() {
        return appContext;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        initConfiguration = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration(config));
        });
    }

    public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
        return initConfiguration;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showMediationDebugger() {
    }
}
