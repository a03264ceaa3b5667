// Stand-in for Amazon APS (com.amazon.device.ads.DTBAdCallback).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
