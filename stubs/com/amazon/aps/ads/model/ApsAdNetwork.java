// Stand-in for Amazon APS (com.amazon.aps.ads.model.ApsAdNetwork).
package com.amazon.aps.ads.model;

public enum ApsAdNetwork {
    MAX, ADMOB, GOOGLE_AD_MANAGER, OTHER
}
