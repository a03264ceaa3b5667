package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Banner events as maps of the ad's data; every hook is a no-op, so listeners override only what
 * they need.
 */
public abstract class AdEventListener {
    public void onBannerEvent(Map eventData) {
    }

    public void onBannerLoadFailed(LinkedHashMap errorInfo) {
    }

    public void onBannerDisplayed(LinkedHashMap adInfo) {
    }

    public void onBannerDisplayFailed(LinkedHashMap errorInfo) {
    }

    public void onBannerClicked(LinkedHashMap clickInfo) {
    }

    public void onAdRevenue(LinkedHashMap adInfo) {
    }
}
