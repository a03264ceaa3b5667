/*
 * Turns banner load and display failures into AdManager.countBanner calls and sets bannerAttempts
 * to 0 on each banner event, so the limit counts failures since the last such event.
 */
package ads.events;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.AdEventListener;

public final class CounterResetListener extends AdEventListener {

    @Override
    public final void onBannerLoadFailed(LinkedHashMap errorInfo) {
        AdManager.countBanner(AdManager.instance);
    }

    @Override
    public final void onBannerDisplayFailed(LinkedHashMap errorInfo) {
        AdManager.countBanner(AdManager.instance);
    }

    @Override
    public final void onBannerEvent(Map eventData) {
        AdManager.bannerAttempts = 0;
    }
}
