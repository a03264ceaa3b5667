package io.bidmachine;

import app.ads.AdPlaybackAdapter;
import io.bidmachine.unified.UnifiedCallbackContract;

/**
 * Exposes an AdProcessCallback through AdPlaybackAdapter under the UnifiedCallbackContract type,
 * adding no behaviour of its own.
 */
public final class UnifiedAdProcessCallback extends AdPlaybackAdapter implements UnifiedCallbackContract {

    public UnifiedAdProcessCallback(AdProcessCallback callback) {
        super(callback);
    }
}
