/*
 * Adapts a banner load to the h callback. It captures the loader, the banner callback and the int
 * adSlot. When a receives the context, it forwards all of them to AdLoader.b for variant 0, or to
 * AdLoader.a for any other variant.
 */
package app.ad.bridge;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;

public final class BannerLoadAction implements h {
    public final int variant;
    public final int adSlot;
    public final AdLoader adLoader;
    public final AdLoader.LoadBannerAdCallback callback;

    public BannerLoadAction(AdLoader adLoader2, AdLoader.LoadBannerAdCallback loadBannerAdCallback, int i, int variant2) {
        this.variant = variant2;
        this.adLoader = adLoader2;
        this.callback = loadBannerAdCallback;
        this.adSlot = i;
    }

    @Override
    public final void a(com.five_corp.ad.internal.context.h adContext) {
        switch (this.variant) {
            case 0:
                this.adLoader.b(this.callback, this.adSlot, adContext);
                return;
            default:
                this.adLoader.a(this.callback, this.adSlot, adContext);
                return;
        }
    }
}
