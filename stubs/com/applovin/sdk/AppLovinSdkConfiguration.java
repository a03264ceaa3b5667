// Stand-in for AppLovin SDK (com.applovin.sdk.AppLovinSdkConfiguration).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    public final AppLovinSdkInitializationConfiguration initializationConfiguration;

    AppLovinSdkConfiguration(AppLovinSdkInitializationConfiguration initializationConfiguration) {
        this.initializationConfiguration = initializationConfiguration;
    }

    /**
     * Fixed here; the SDK reports the user's country.
     */
    public String getCountryCode() {
        return "";
    }
}
