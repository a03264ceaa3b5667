/*
 * Receives banner ad events, updates banner counters kept in AdStats, logs throttled analytics for
 * display failures and clicks, then forwards each event to every registered listener in list
 * order. The three counter handlers ask AdStateHolder to report banner stats once the accumulated
 * count reaches 20. The throttle timestamps live in AdStateHolder and are shared across calls.
 */
package ads.events;

import analytics.stats.AdStateHolder;
import app.ads.AdEventListener;
import app.ads.AdsUnitIdConfig;
import app.analysis.Analytics;
import clock.TimeSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class BannerTracker extends AdEventListener {

    public static final BannerTracker instance = new BannerTracker();

    /**
     * Listeners that receive each event after this tracker's own handling; entries are cast to
     * AdEventListener at dispatch.
     */
    public static final ArrayList listeners = new ArrayList();

    @Override
    public final void onAdRevenue(LinkedHashMap adInfo) {
        // Revenue is reported tagged BANNER before any listener sees it.
        AdStateHolder.reportAdRevenue("BANNER", adInfo);
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ((AdEventListener) i.next()).onAdRevenue(adInfo);
        }
    }

    @Override
    public final void onBannerDisplayed(LinkedHashMap adInfo) {
        AdStats adStats = AdStats.instance;
        adStats.getClass();
        // Adds one to the stored display-success count, read and written through AdStats property
        // slot 6.
        AdStats.bannerDisplaySuccessPref.setValue(null, AdStats.properties[6], AdStats.bannerDisplaySuccessPref.getValue(null, AdStats.properties[6]).intValue() + 1);
        // Checked after each success, load failure and display failure, so the report fires on
        // whichever event brings the total to 20 or more.
        if (AdStats.getBannerAccumulatedCount() >= 20) {
            AdStateHolder.reportBannerStats();
        }
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ((AdEventListener) i.next()).onBannerDisplayed(adInfo);
        }
    }

    @Override
    public final void onBannerLoadFailed(LinkedHashMap errorInfo) {
        AdStats adStats = AdStats.instance;
        adStats.getClass();
        // Load failures use slot 8 and display failures slot 7 of the same property table.
        AdStats.bannerLoadFailPref.setValue(null, AdStats.properties[8], AdStats.bannerLoadFailPref.getValue(null, AdStats.properties[8]).intValue() + 1);
        if (AdStats.getBannerAccumulatedCount() >= 20) {
            AdStateHolder.reportBannerStats();
        }
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ((AdEventListener) i.next()).onBannerLoadFailed(errorInfo);
        }
    }

    @Override
    public final void onBannerDisplayFailed(LinkedHashMap errorInfo) {
        AdStats adStats = AdStats.instance;
        adStats.getClass();
        AdStats.bannerDisplayFailPref.setValue(null, AdStats.properties[7], AdStats.bannerDisplayFailPref.getValue(null, AdStats.properties[7]).intValue() + 1);
        if (AdStats.getBannerAccumulatedCount() >= 20) {
            AdStateHolder.reportBannerStats();
        }
        // Report at most once every two seconds
        if (AdStateHolder.lastDisplayFailTime <= 0 || Math.abs(TimeSource.instance().currentTimeMillis() - AdStateHolder.lastDisplayFailTime) > 2000) {
            // A stored time of 0 or less means nothing was logged yet, and Math.abs also lets a
            // clock that moved back by over two seconds through; for example, with a last log at
            // 10000 ms a failure at 11500 is skipped and one at 12001 is logged, and only a logged
            // event moves the timestamp.
            AdStateHolder.lastDisplayFailTime = TimeSource.instance().currentTimeMillis();
            Map hashMap = new HashMap();
            hashMap.put("status", "failed");
            // A missing or non-string net_name becomes an empty string, while a missing,
            // non-string or blank dsp_name becomes "empty".
            Object obj = errorInfo.get("net_name");
            String str = "empty";
            if (!(obj instanceof String)) {
                obj = null;
            }
            String str2 = (String) obj;
            if (str2 == null) {
                str2 = "";
            }
            hashMap.put("ad_net", str2);
            Object obj2 = errorInfo.get("dsp_name");
            if (!(obj2 instanceof String)) {
                obj2 = null;
            }
            String str3 = (String) obj2;
            if (str3 != null && !StringsKt.isBlank(str3)) {
                str = str3;
            }
            hashMap.put("dsp", str);
            hashMap.put("sdk", "max");
            hashMap.put("sid", AdsUnitIdConfig.adsCache.currentSessionId);
            Analytics.logEvent("banner_display", hashMap, null, 12);
        }
        // Listeners are called whether or not the event was logged.
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ((AdEventListener) i.next()).onBannerDisplayFailed(errorInfo);
        }
    }

    @Override
    public final void onBannerClicked(LinkedHashMap clickInfo) {
        // Report at most once every two seconds
        if (AdStateHolder.lastClickTime <= 0 || Math.abs(TimeSource.instance().currentTimeMillis() - AdStateHolder.lastClickTime) > 2000) {
            // Clicks keep their own timestamp, so logging a click does not hold back a
            // display-failure log.
            AdStateHolder.lastClickTime = TimeSource.instance().currentTimeMillis();
            Map hashMap = new HashMap();
            // Same field rules as display failures, but no status entry is added.
            Object obj = clickInfo.get("net_name");
            String str = "empty";
            if (!(obj instanceof String)) {
                obj = null;
            }
            String str2 = (String) obj;
            if (str2 == null) {
                str2 = "";
            }
            hashMap.put("ad_net", str2);
            Object obj2 = clickInfo.get("dsp_name");
            if (!(obj2 instanceof String)) {
                obj2 = null;
            }
            String str3 = (String) obj2;
            if (str3 != null && !StringsKt.isBlank(str3)) {
                str = str3;
            }
            hashMap.put("dsp", str);
            hashMap.put("sdk", "max");
            hashMap.put("sid", AdsUnitIdConfig.adsCache.currentSessionId);
            Analytics.logEvent("banner_click", hashMap, null, 12);
        }
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ((AdEventListener) i.next()).onBannerClicked(clickInfo);
        }
    }

    @Override
    public final void onBannerEvent(Map eventData) {
        // Only forwarded, with no counting or logging here.
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            ((AdEventListener) i.next()).onBannerEvent(eventData);
        }
    }
}
