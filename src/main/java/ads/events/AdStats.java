/*
 * Keeps ad counters and revenue totals in one persistent key-value store, and logs analytics
 * milestones when a count reaches set values. Each preference field is bound to the store from
 * getAdConfig. It is read or written by passing the matching entry of properties as the property
 * argument. Both report methods add one to a persisted display count and read it back. They log an
 * event through Analytics when the new count equals a milestone and the CategoryState flag for
 * that window is set.
 */
package ads.events;

import kotlin.LazyKt;
import kotlin.Lazy;

import analytics.stats.CategoryState;

import app.analysis.Analytics;
import app.analysis.EventBehavior;
import app.data.prefs.HintPreference;
import app.data.prefs.KeyValueStore;
import app.data.prefs.LongPreference;
import app.data.prefs.DoublePreference;

import com.melnelia.analysis.AnalysisImpl;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AdStats {
    /**
     * Property references passed to each preference's getValue and setValue, so each index must
     * match its field: 0 for the reward count, 1 for the interstitial count, and 6, 7 and 8 for
     * the banner success, display-fail and load-fail counts.
     */
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(AdStats.class, "rewardDisplayCount", "getRewardDisplayCount()I", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "interDisplayCount", "getInterDisplayCount()I", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "interLastTime", "getInterLastTime()J", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "rewardLastTime", "getRewardLastTime()J", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "bannerRevenueAccumulate", "getBannerRevenueAccumulate()D", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "bannerRevenueAccumulateNum", "getBannerRevenueAccumulateNum()I", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "bannerDisplaySuccessAccumulateNum", "getBannerDisplaySuccessAccumulateNum()I", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "bannerDisplayFailAccumulateNum", "getBannerDisplayFailAccumulateNum()I", 0)), Reflection.property1(new PropertyReference1Impl(AdStats.class, "bannerLoadFailAccumulateNum", "getBannerLoadFailAccumulateNum()I", 0))};
    public static final AdStats instance = new AdStats();
    /**
     * Must stay declared above the preference fields. Their initializers call getAdConfig, and
     * static fields initialize in source order, so moving this below them would read it while it
     * is still null.
     */
    public static final Lazy adConfigLazy = LazyKt.lazy(() -> new KeyValueStore("ads_instance"));
    public static final HintPreference rewardDisplayCountPref = new HintPreference(getAdConfig(), "reward_ads_count", 0, count -> false);
    public static final HintPreference interDisplayCountPref = new HintPreference(getAdConfig(), "interstitial_ad_count", 0, count -> false);
    public static final LongPreference interLastTimePref = new LongPreference(getAdConfig(), "interstitial_display_time", 0L, null);
    public static final LongPreference rewardLastTimePref = new LongPreference(getAdConfig(), "reward_ad_display_time", 0L, null);
    public static final DoublePreference bannerRevenuePref = new DoublePreference(getAdConfig(), "banner_revenue_accumulate", 0.0);
    public static final HintPreference bannerRevenueNumPref = new HintPreference(getAdConfig(), "banner_revenue_accumulate_num", 0, count -> false);
    public static final HintPreference bannerDisplaySuccessPref = new HintPreference(getAdConfig(), "banner_display_success_accumulate_num", 0, count -> false);
    public static final HintPreference bannerDisplayFailPref = new HintPreference(getAdConfig(), "banner_display_fail_accumulate_num", 0, count -> false);
    public static final HintPreference bannerLoadFailPref = new HintPreference(getAdConfig(), "banner_load_fail_accumulate_num", 0, count -> false);

    /**
     * Called once per rewarded ad shown; the count is incremented before the checks, so milestones
     * compare against the new total.
     */
    public static void reportRewardMilestones() {
        KProperty kProperty = properties[0];
        HintPreference hintPreference = rewardDisplayCountPref;
        int i = getRewardDisplayCount2() + 1;
        hintPreference.setValue(null, kProperty, i);
        // Reads the store again rather than using i, so the checks see the value the store keeps.
        // For example, a stored 2 becomes 3, which on day one logs day1_view_3videos.
        int rewardDisplayCount2 = getRewardDisplayCount2();
        // Milestones match exact counts only: on day one, counts 1, 3 and 5 log, while 2, 4 and
        // anything past 5 log nothing from this block.
        if (CategoryState.firstDayFlag) {
            if (rewardDisplayCount2 != 1) {
                if (rewardDisplayCount2 != 3) {
                    if (rewardDisplayCount2 == 5) {
                        AnalysisImpl analysisImpl = Analytics.analysisImpl;
                        Analytics.logAction("day1_view_5videos", 4, EventBehavior.AppLifecycle);
                    }
                } else {
                    AnalysisImpl analysisImpl = Analytics.analysisImpl;
                    Analytics.logAction("day1_view_3videos", 4, EventBehavior.AppLifecycle);
                }
            } else {
                AnalysisImpl analysisImpl = Analytics.analysisImpl;
                Analytics.logAction("day1_view_1video", 4, EventBehavior.AppLifecycle);
            }
        }
        // This is gated on withinTwoDays, not firstDayFlag. Counts 4 and 6 never coincide with
        // the day-one values, so one call logs at most one milestone.
        if (CategoryState.withinTwoDays) {
            // Within two days, count 4 logs the four-video event and 6 the six-video event; other
            // counts log nothing here.
            if (rewardDisplayCount2 != 4) {
                if (rewardDisplayCount2 == 6) {
                    AnalysisImpl analysisImpl = Analytics.analysisImpl;
                    Analytics.logAction("day2_cumulative_watch_6videos", 4, EventBehavior.AppLifecycle);
                }
            } else {
                AnalysisImpl analysisImpl = Analytics.analysisImpl;
                Analytics.logAction("day2_cumulative_watch_4videos", 4, EventBehavior.AppLifecycle);
            }
        }
        // The dispatch happens on every call, whether or not a milestone was reached.
        // Waits for EventRegistry (app/event4), not yet in the build:
        // EventRegistry.dispatch(EventType.RewardAds);
    }

    /**
     * Reads the persisted interstitial count; reportInterstitialMilestones uses it both to compute
     * the increment and to read back the result.
     */
    public static int getInterDisplayCount2() {
        return interDisplayCountPref.getValue(null, properties[1]).intValue();
    }

    /**
     * Same read for the reward count, used before and after the increment in
     * reportRewardMilestones.
     */
    public static int getRewardDisplayCount2() {
        return rewardDisplayCountPref.getValue(null, properties[0]).intValue();
    }

    /** The revenue summed so far under a custom_revenue tracker's key. */
    public static double getRevenue(String key) {
        return getAdConfig().getDouble(key);
    }

    /**
     * Overwrites the value under key; to accumulate, a caller reads getRevenue, adds, and writes
     * the sum back.
     */
    public static void setRevenue(String key, double value) {
        getAdConfig().putDouble(key, value);
    }

    /**
     * Creates the store named ads_instance on the first call and returns that same instance on
     * later calls.
     */
    public static KeyValueStore getAdConfig() {
        return (KeyValueStore) adConfigLazy.getValue();
    }

    /**
     * Total banner attempts are display successes plus display failures plus load failures, e.g. 5
     * + 2 + 1 = 8; the revenue count at index 5 is not included.
     */
    public static int getBannerAccumulatedCount() {
        KProperty[] kPropertyArr = properties;
        int intValue = bannerDisplaySuccessPref.getValue(null, kPropertyArr[6]).intValue();
        int intValue2 = bannerDisplayFailPref.getValue(null, kPropertyArr[7]).intValue() + intValue;
        return bannerLoadFailPref.getValue(null, kPropertyArr[8]).intValue() + intValue2;
    }

    /**
     * Interstitial counterpart of reportRewardMilestones, with day-one milestones at 1, 2, 3 and 5
     * and no two-day branch; count 4 logs nothing.
     */
    public static void reportInterstitialMilestones() {
        KProperty kProperty = properties[1];
        HintPreference hintPreference = interDisplayCountPref;
        int i = getInterDisplayCount2() + 1;
        hintPreference.setValue(null, kProperty, i);
        // Read back after the write, so a stored 1 becomes 2 and logs day1_watch_2interstitials
        // when firstDayFlag is set.
        int interDisplayCount2 = getInterDisplayCount2();
        if (CategoryState.firstDayFlag) {
            if (interDisplayCount2 != 1) {
                if (interDisplayCount2 != 2) {
                    if (interDisplayCount2 != 3) {
                        if (interDisplayCount2 == 5) {
                            AnalysisImpl analysisImpl = Analytics.analysisImpl;
                            Analytics.logAction("day1_watch_5interstitials", 4, EventBehavior.AppLifecycle);
                        }
                    } else {
                        AnalysisImpl analysisImpl = Analytics.analysisImpl;
                        Analytics.logAction("day1_watch_3interstitials", 4, EventBehavior.AppLifecycle);
                    }
                } else {
                    AnalysisImpl analysisImpl = Analytics.analysisImpl;
                    Analytics.logAction("day1_watch_2interstitials", 4, EventBehavior.AppLifecycle);
                }
            } else {
                AnalysisImpl analysisImpl = Analytics.analysisImpl;
                Analytics.logAction("day1_watch_1interstitial", 4, EventBehavior.AppLifecycle);
            }
        }
        // Dispatch runs on every call, independent of the milestone checks above.
        // Waits for EventRegistry (app/event4), not yet in the build:
        // EventRegistry.dispatch(EventType.InterAds);
    }
}
