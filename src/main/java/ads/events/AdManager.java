/*
 * Tracks remote ad unit ids for interstitial, rewarded and banner ads, and drops a remote id once
 * its format has counted 20 events. loadAdUnitIds stores each id from a config object through
 * AdsUnitIdConfig and records whether a non-empty one was set. The count methods, fed by listeners
 * such as resetListener, raise per-format counters and clear the id at the limit, after which a
 * pending flag stops loadAdUnitIds from restoring it. refreshAdState chooses the ad-by-user lab
 * state from RemoteConfig and launches background work. All state is static and shared by every
 * caller.
 */
package ads.events;

import app.ads.AdsUnitIdConfig;
import app.analysis.Analytics;
import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.LazyKt;
import app.data.prefs.StringPreference;
import app.colordetail.StartupTaskLambda;
import app.config.LifecycleDispatcher;
import launcher.CoroutineLauncher;
import app.data.prefs.KeyValueStore;
import ZalriNor.DebugConfig;
import app.pipeline.SuspendTaskLambda;
import app.remoteconfig.FeatureFlags;
import app.remoteconfig.RemoteConfig;

import kotlin.ResultKt;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class AdManager {

    /**
     * Property reference passed as the key to adsLayeringCache's getter and setter; index 0 is its
     * only entry.
     */
    public static final KProperty[] cacheProperties = {new MutablePropertyReference1Impl(AdManager.class,
            "adsLayeringCache", "getAdsLayeringCache()Ljava/lang/String;", 0)};

    /**
     * Set by refreshAdState and setAbTestLab to say whether the ad-by-user lab is on.
     */
    public static boolean abTestLabEnabled;

    /**
     * True only while loadAdUnitIds has stored a non-empty remote interstitial id; the count limit
     * applies only while this is true.
     */
    public static boolean interstitialUnitSet;

    /**
     * Rewarded counterpart of interstitialUnitSet.
     */
    public static boolean rewardedUnitSet;

    /**
     * Banner counterpart of interstitialUnitSet.
     */
    public static boolean bannerUnitSet;

    /**
     * Events counted by countInterstitial; reset to 0 only when the limit of 20 is reached with a
     * remote id set.
     */
    public static int interstitialAttempts;

    public static int rewardedAttempts;

    public static int bannerAttempts;

    /**
     * Set when the interstitial id is dropped; from then on loadAdUnitIds skips the interstitial
     * key, so the dropped id stays null.
     */
    public static boolean interstitialReloadPending;

    public static boolean rewardedReloadPending;

    public static boolean bannerReloadPending;

    public static final AdManager instance = new AdManager();

    // Kept in the ads store beside AdsUnitIdConfig's unit ids
    public static final StringPreference adsLayeringCache = new StringPreference((KeyValueStore) LazyKt.lazy(() -> new KeyValueStore("ads_instance")).getValue(), "ads_layering_cache", null);

    public static final LifecycleAction loaderState = new LifecycleAction(1);

    public static final AppLifecycleObserver deepLinkRouter = new AppLifecycleObserver();

    /**
     * Banner listener that calls countBanner on failures and sets bannerAttempts to 0.
     */
    public static final CounterResetListener resetListener = new CounterResetListener();

    public static final LifecycleDispatcher observer = new LifecycleDispatcher(6);

    /**
     * Reads the stored layering string through the delegate, keyed by cacheProperties[0]; null
     * until set, since the preference default is null.
     */
    public static String getAdsLayeringCache() {
        return adsLayeringCache.getValue(instance, cacheProperties[0]);
    }

    public static void setAdsLayeringCache(String value) {
        adsLayeringCache.setValue(instance, cacheProperties[0], value);
    }

    /**
     * Maps the ad-by-user mode ordinal: 0 turns the lab off and 1 turns it on, each then launching
     * the same background task; 2 defers to the FeatureFlags value through setAbTestLab, or
     * launches a different startup task while that value is null; any other ordinal does nothing.
     */
    public static void refreshAdState() {
        int ordinal = RemoteConfig.adByUserMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                Boolean bool = FeatureFlags.INSTANCE.getAdByUser();
                if (bool != null) {
                    setAbTestLab(bool.booleanValue());
                    return;
                }
                CoroutineLauncher.launch(null, new StartupTaskLambda(2, null, 13), 3);
                return;
            }
            abTestLabEnabled = true;
            CoroutineLauncher.launch(null, new SuspendTaskLambda(2, null, 4), 3);
            return;
        }
        abTestLabEnabled = false;
        CoroutineLauncher.launch(null, new SuspendTaskLambda(2, null, 4), 3);
    }

    // After 20 counted events with a remote unit id, the remote id is dropped and not loaded again
    public static final void countInterstitial(AdManager $this) {
        $this.getClass();
        interstitialAttempts++;
        DebugConfig.INSTANCE.getClass();
        // When any debug state is on, the running count is mirrored into a debug value for
        // inspection.
        if ((Boolean) DebugConfig.INSTANCE.getAnyDebugState().getValue()) {
            DebugConfig.INSTANCE.getRetryCountState().setValue(Integer.valueOf(interstitialAttempts));
        }
        // Without a remote id the counter keeps climbing past 20 with no effect; with one, the
        // call that takes attempts from 19 to 20 resets it, marks the reload pending and clears
        // the stored id.
        if (!interstitialUnitSet || interstitialAttempts < 20) {
            return;
        }
        interstitialUnitSet = false;
        interstitialAttempts = 0;
        interstitialReloadPending = true;
        AdsUnitIdConfig.setInterstitialAdsUnitId(null);
    }

    /**
     * Same limit logic as countInterstitial for rewarded ads, mirroring the count into a different
     * debug value.
     */
    public static final void countRewarded(AdManager $this) {
        $this.getClass();
        rewardedAttempts++;
        DebugConfig.INSTANCE.getClass();
        if ((Boolean) DebugConfig.INSTANCE.getAnyDebugState().getValue()) {
            DebugConfig.INSTANCE.getRetryLimitState().setValue(Integer.valueOf(rewardedAttempts));
        }
        if (!rewardedUnitSet || rewardedAttempts < 20) {
            return;
        }
        rewardedUnitSet = false;
        rewardedAttempts = 0;
        rewardedReloadPending = true;
        AdsUnitIdConfig.setRewardAdsUnitId(null);
    }

    /**
     * Banner version of the limit, called by CounterResetListener on banner load and display
     * failures; that listener's onBannerEvent sets bannerAttempts back to 0 between them.
     */
    public static final void countBanner(AdManager $this) {
        $this.getClass();
        bannerAttempts++;
        DebugConfig.INSTANCE.getClass();
        if ((Boolean) DebugConfig.INSTANCE.getAnyDebugState().getValue()) {
            DebugConfig.INSTANCE.getUploadCountState().setValue(Integer.valueOf(bannerAttempts));
        }
        if (!bannerUnitSet || bannerAttempts < 20) {
            return;
        }
        bannerUnitSet = false;
        bannerAttempts = 0;
        bannerReloadPending = true;
        AdsUnitIdConfig.setBannerAdsUnitId(null);
    }

    /**
     * Records the lab state, logs an abtest_lab event whose lab_name is ad_by_user and whose
     * lab_tag is the flag, then launches the same task refreshAdState uses.
     */
    public static void setAbTestLab(boolean opened) {
        abTestLabEnabled = opened;
        HashMap hashMap = MapsKt.hashMapOf(TuplesKt.to("lab_name", "ad_by_user"));
        hashMap.put("lab_tag", Boolean.valueOf(opened));
        Analytics.logEvent("abtest_lab", hashMap);
        CoroutineLauncher.launch(null, new SuspendTaskLambda(2, null, 4), 3);
    }

    // Reads the remote ad unit ids, skipping any whose remote id has already been dropped
    public static final void loadAdUnitIds(AdManager $this, JsonObject root) {
        // Holds each read's content string, null or a Failure; every block assigns it before
        // casting it.
        Object failure;
        $this.getClass();
        try {
            // A null root skips all three reads but still reaches the debug write below.
            if (root != null) {
                if (!interstitialReloadPending) {
                    // A missing key or JSON null gives null; a non-primitive value makes
                    // getJsonPrimitive throw, which is caught and turned into a Failure.
                    try {
                        Result.Companion configHolder = Result.Companion;
                        JsonElement configProxy = (JsonElement) root.get("ad_int_unit_id");
                        if (configProxy != null) {
                            if (configProxy instanceof JsonNull) {
                                configProxy = null;
                            }
                            if (configProxy != null) {
                                failure = JsonElementKt.getJsonPrimitive(configProxy).getContent();
                            } else {
                                failure = null;
                            }
                        } else {
                            failure = null;
                        }
                    } catch (Throwable t) {
                        Result.Companion configHolder2 = Result.Companion;
                        failure = ResultKt.createFailure(t);
                    }
                    // A Failure becomes a null id, so a bad value passes null to the setter just
                    // as a missing key does.
                    String unitId = (String) (failure instanceof Failure ? null : failure);
                    AdsUnitIdConfig.setInterstitialAdsUnitId(unitId);
                    boolean i = false;
                    // Only a non-empty string counts as set: for example "" or a missing key gives
                    // false, while "abc" gives true.
                    interstitialUnitSet = (unitId == null || (unitId != null && unitId.length() == 0)) ? i : true;
                }
                // Rewarded and banner reads repeat the interstitial steps with their own keys,
                // setters and flags.
                if (!rewardedReloadPending) {
                    try {
                        Result.Companion configHolder3 = Result.Companion;
                        JsonElement configProxyRv = (JsonElement) root.get("ad_rv_unit_id");
                        if (configProxyRv != null) {
                            if (configProxyRv instanceof JsonNull) {
                                configProxyRv = null;
                            }
                            if (configProxyRv != null) {
                                failure = JsonElementKt.getJsonPrimitive(configProxyRv).getContent();
                            } else {
                                failure = null;
                            }
                        } else {
                            failure = null;
                        }
                    } catch (Throwable t2) {
                        Result.Companion configHolder4 = Result.Companion;
                        failure = ResultKt.createFailure(t2);
                    }
                    String unitId2 = (String) (failure instanceof Failure ? null : failure);
                    AdsUnitIdConfig.setRewardAdsUnitId(unitId2);
                    boolean i2 = false;
                    rewardedUnitSet = (unitId2 == null || (unitId2 != null && unitId2.length() == 0)) ? i2 : true;
                }
                if (!bannerReloadPending) {
                    try {
                        Result.Companion configHolder5 = Result.Companion;
                        JsonElement configProxyBan = (JsonElement) root.get("ad_ban_unit_id");
                        if (configProxyBan != null) {
                            if (configProxyBan instanceof JsonNull) {
                                configProxyBan = null;
                            }
                            if (configProxyBan != null) {
                                failure = JsonElementKt.getJsonPrimitive(configProxyBan).getContent();
                            } else {
                                failure = null;
                            }
                        } else {
                            failure = null;
                        }
                    } catch (Throwable t3) {
                        Result.Companion configHolder6 = Result.Companion;
                        failure = ResultKt.createFailure(t3);
                    }
                    String unitId3 = (String) (failure instanceof Failure ? null : failure);
                    AdsUnitIdConfig.setBannerAdsUnitId(unitId3);
                    boolean i3 = false;
                    bannerUnitSet = (unitId3 == null || (unitId3 != null && unitId3.length() == 0)) ? i3 : true;
                }
            }
            DebugConfig.INSTANCE.getClass();
            // String.valueOf writes the text "null" here when root is null, and the outer catch
            // swallows any error thrown in this method.
            DebugConfig.INSTANCE.getCountryCodeState().setValue(String.valueOf(root));
        } catch (Throwable th) {
        }
    }
}
