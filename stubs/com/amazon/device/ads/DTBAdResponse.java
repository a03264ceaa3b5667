// Stand-in for Amazon APS (com.amazon.device.ads.DTBAdResponse): a bid for the requested slots.
package com.amazon.device.ads;

import java.util.List;

public final class DTBAdResponse {
    private final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) {
        this.sizes = sizes;
    }

    public List<DTBAdSize> getDTBAds() {
        return sizes;
    }
}
