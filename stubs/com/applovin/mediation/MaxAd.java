// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAd): an ad the stand-in network served.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    String getCreativeId();

    String getDspName();

    double getRevenue();

    String getRevenuePrecision();
}
