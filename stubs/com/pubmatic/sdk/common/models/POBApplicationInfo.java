// Stand-in for PubMatic OpenWrap (com.pubmatic.sdk.common.models.POBApplicationInfo).
package com.pubmatic.sdk.common.models;

import java.net.URL;

/**
 * Holds only the store URL, unlike PubMatic's class.
 */
public final class POBApplicationInfo {
    private URL storeURL;

    public URL getStoreURL() {
        return storeURL;
    }

    public void setStoreURL(URL storeURL) {
        this.storeURL = storeURL;
    }
}
