// Stand-in for Amazon APS (com.amazon.device.ads.DTBAdNetworkInfo).
package com.amazon.device.ads;

import com.amazon.aps.ads.model.ApsAdNetwork;

public final class DTBAdNetworkInfo {
    public final ApsAdNetwork network;

    public DTBAdNetworkInfo(ApsAdNetwork network) {
        this.network = network;
    }
}
