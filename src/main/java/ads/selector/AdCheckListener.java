/*
 * Implements two callback interfaces and relays each callback's single argument to the ad
 * selector, paired with the ad context and selector target fixed at construction. The object holds
 * no other state, so every callback reaches the selector with the same context and target.
 */
package ads.selector;

import com.five_corp.ad.internal.adselector.b;
import com.five_corp.ad.internal.context.c;
import com.five_corp.ad.internal.context.i;
import com.five_corp.ad.internal.l;

public final class AdCheckListener implements c, com.five_corp.ad.internal.ad_check.c {
    public final com.five_corp.ad.internal.adselector.a adSelector;
    public final i adContext;
    public final b selectorTarget;

    public AdCheckListener(
            com.five_corp.ad.internal.adselector.a adSelector,
            i adContext,
            b selectorTarget) {
        this.adSelector = adSelector;
        this.adContext = adContext;
        this.selectorTarget = selectorTarget;
    }

    @Override
    public void a(com.five_corp.ad.internal.ad_check.a adCheckResult) {
        this.adSelector.a(this.adContext, this.selectorTarget, adCheckResult);
    }

    /**
     * Java picks between the two a overloads by the argument's static type; both hand the selector
     * the same stored context and target.
     */
    @Override
    public void a(l outcome) {
        this.adSelector.a(this.adContext, this.selectorTarget, outcome);
    }

}
