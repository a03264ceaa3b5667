/*
 * Adapts a reward-ad load to the h callback. It captures the loader and the reward callback, and
 * when a receives the context it forwards both to AdLoader.b for variant 0, or AdLoader.a for any
 * other variant.
 */
package app.ad.bridge;

import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;

public final class RewardLoadAction implements h {
    public final int variant;
    public final AdLoader adLoader;
    public final AdLoader.LoadRewardAdCallback callback;

    public RewardLoadAction(AdLoader adLoader2, AdLoader.LoadRewardAdCallback loadRewardAdCallback, int variant2) {
        this.variant = variant2;
        this.adLoader = adLoader2;
        this.callback = loadRewardAdCallback;
    }

    @Override
    public final void a(com.five_corp.ad.internal.context.h adContext) {
        switch (this.variant) {
            case 0:
                this.adLoader.b(this.callback, adContext);
                return;
            default:
                this.adLoader.a(this.callback, adContext);
                return;
        }
    }
}
