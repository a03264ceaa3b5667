/*
 * Adapts a native-ad load to the h callback, capturing the loader, the native callback and the int
 * adSlot. When a receives the context, it forwards all of them to AdLoader.a for variant 0 and
 * AdLoader.b otherwise, the reverse of the banner, interstitial and reward actions.
 */
package app.ad.bridge;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;

public final class NativeLoadAction implements h {
    public final int variant;
    public final int adSlot;
    public final AdLoader adLoader;
    public final AdLoader.LoadNativeAdCallback callback;

    public NativeLoadAction(AdLoader adLoader2, AdLoader.LoadNativeAdCallback loadNativeAdCallback, int i, int variant2) {
        this.variant = variant2;
        this.adLoader = adLoader2;
        this.callback = loadNativeAdCallback;
        this.adSlot = i;
    }

    @Override
    public final void a(com.five_corp.ad.internal.context.h adContext) {
        switch (this.variant) {
            case 0:
                this.adLoader.a(this.callback, this.adSlot, adContext);
                return;
            default:
                this.adLoader.b(this.callback, this.adSlot, adContext);
                return;
        }
    }
}
