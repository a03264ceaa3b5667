// Stand-in for AppLovin MAX: the ad record and error the stand-in network hands to listeners. No
// network serves it, so the network name is the stand-in's own and the revenue is the value of the
// system property applovin.standin.revenue (0 when unset).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

import java.util.UUID;

final class StandInAd implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String creativeId = UUID.randomUUID().toString();
    String placement;

    StandInAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getNetworkName() { return "StandIn"; }
    @Override public String getNetworkPlacement() { return adUnitId; }
    @Override public String getPlacement() { return placement; }
    @Override public String getCreativeId() { return creativeId; }
    @Override public String getDspName() { return null; }
    @Override public String getRevenuePrecision() { return "estimated"; }

    @Override
    public double getRevenue() {
        try {
            return Double.parseDouble(System.getProperty("applovin.standin.revenue", "0"));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override public int getCode() { return code; }
        @Override public String getMessage() { return message; }
    }

    static final class Reward implements MaxReward {
        @Override public String getLabel() { return ""; }
        @Override public int getAmount() { return 1; }
    }
}
