// Stand-in for Amazon APS (com.amazon.device.ads.DTBAdRequest): there is no bidder to ask, so a
// request answers on the main thread as APS does without a network: onFailure, or REQUEST_ERROR
// when no slot or no registration was given.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {
    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public DTBAdRequest(Context context, DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public List<DTBAdSize> getSizes() {
        return sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        AdError error;
        if (sizes.isEmpty() || !AdRegistration.isInitialized()) {
            error = new AdError(AdError.ErrorCode.REQUEST_ERROR, "APS not initialized or no slot");
        } else {
            error = new AdError(AdError.ErrorCode.NETWORK_ERROR, "No APS bidder reachable");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error));
    }
}
