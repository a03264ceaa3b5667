package ads.events;

import app.ads.AdsUnitIdConfig;
import app.analysis.Analytics;
import app.callbacks.ConfigHolder;
import app.callbacks.ErrorChecks;
import kotlin.Result.Failure;
import kotlin.LazyKt;
import app.callbacks2.FrameCallback;
import app.colordetail.StartupTaskLambda;
import app.config.LifecycleDispatcher;
import launcher.CoroutineLauncher;
import app.data.prefs.KeyValueStore;
import ZalriNor.DebugConfig;
import app.json.JsonElements;
import app.pipeline.SuspendTaskLambda;
import app.remoteconfig.FeatureFlags;
import app.remoteconfig.RemoteConfig;

import kotlin.ResultKt;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import kotlinx.serialization.json.JsonNull;

/**
 * Holds per-format remote unit-id state and the counters that drop a remote id after 20 counted
 * events.
 */
public final class AdManager {

    /**
     * Index 0 describes adsLayeringCache, which is stored under the key "ads_layering_cache".
     */
    public static final KProperty[] cacheProperties = {androidx.compose.runtime.snapshots.ILill1111LIIi.I1iIIilLII1ii(AdManager.class,
            "adsLayeringCache", "getAdsLayeringCache()Ljava/lang/String;", 0)};

    public static boolean abTestLabEnabled;

    public static boolean interstitialUnitSet;

    public static boolean rewardedUnitSet;

    public static boolean bannerUnitSet;

    public static int interstitialAttempts;

    public static int rewardedAttempts;

    public static int bannerAttempts;

    /**
     * Set once a remote id was dropped; loadAdUnitIds then skips that format, and nothing in this
     * class clears the flag.
     */
    public static boolean interstitialReloadPending;

    public static boolean rewardedReloadPending;

    public static boolean bannerReloadPending;

    public static final AdManager instance = new AdManager();

    public static final com.google.firebase.messaging.IlLL1ILilL_2 adsLayeringCache = new com.google.firebase.messaging.IlLL1ILilL_2((KeyValueStore) LazyKt.lazy(new FrameCallback(26)).getValue(), "ads_layering_cache", null);

    public static final ColorConfig loaderState = new ColorConfig(1);

    public static final DeepLinkRouter deepLinkRouter = new DeepLinkRouter();

    public static final CounterResetListener resetListener = new CounterResetListener();

    public static final LifecycleDispatcher eventSink = new LifecycleDispatcher(6);

    /**
     * Ordinal 0 turns the lab off and 1 turns it on, neither logging. Ordinal 2 takes the remote
     * flag and logs it through setAbTestLab, or launches a startup task when the flag is null. Any
     * other ordinal leaves abTestLabEnabled unchanged.
     */
    public static void refreshAdState() {
        int ordinal = RemoteConfig.adByUserMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                Boolean bool = FeatureFlags.adByUserConfig.getValue(FeatureFlags.properties[3]);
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
        // The counter also grows while no remote id is set, so a newly loaded id is dropped at the
        // next count if 20 was already reached.
        interstitialAttempts++;
        DebugConfig.INSTANCE.getClass();
        if ((Boolean) DebugConfig.debugEnabled.getValue()) {
            DebugConfig.retryCountState.updateState(null, Integer.valueOf(interstitialAttempts));
        }
        // Example: with a remote id set, the 20th count clears the id, zeroes the counter and
        // marks the format pending.
        if (!interstitialUnitSet || interstitialAttempts < 20) {
            return;
        }
        interstitialUnitSet = false;
        interstitialAttempts = 0;
        interstitialReloadPending = true;
        AdsUnitIdConfig.setInterstitialAdsUnitId(null);
    }

    /**
     * Same rule as countInterstitial, applied to the rewarded id.
     */
    public static final void countRewarded(AdManager $this) {
        $this.getClass();
        rewardedAttempts++;
        DebugConfig.INSTANCE.getClass();
        if ((Boolean) DebugConfig.debugEnabled.getValue()) {
            DebugConfig.retryLimitState.updateState(null, Integer.valueOf(rewardedAttempts));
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
     * Same rule as countInterstitial, applied to the banner id.
     */
    public static final void countBanner(AdManager $this) {
        $this.getClass();
        bannerAttempts++;
        DebugConfig.INSTANCE.getClass();
        if ((Boolean) DebugConfig.debugEnabled.getValue()) {
            DebugConfig.uploadCountState.updateState(null, Integer.valueOf(bannerAttempts));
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
     * Logs the lab state on every call, even when unchanged, then launches the same task as
     * refreshAdState.
     */
    public static void setAbTestLab(boolean opened) {
        abTestLabEnabled = opened;
        HashMap hashMap = androidx.privacysandbox.ads.adservices.adselection.i1lLLiILI_2.IliiL1LliI1i("lab_name", "ad_by_user");
        hashMap.put("lab_tag", Boolean.valueOf(opened));
        Analytics.logEvent$default("abtest_lab", hashMap, null, 12);
        CoroutineLauncher.launch(null, new SuspendTaskLambda(2, null, 4), 3);
    }

    // Reads the remote ad unit ids, skipping any whose remote id has already been dropped
    public static final void loadAdUnitIds(AdManager $this, kotlinx.serialization.json.IIILLlIi1IilI_2 root) {
        // A null root leaves every unit id untouched but still records "null" in the debug state.
        Object failure;
        $this.getClass();
        try {
            if (root != null) {
                if (!interstitialReloadPending) {
                    try {
                        ConfigHolder configHolder = ErrorChecks.Companion;
                        // A missing key or JSON null gives a null id. A value that cannot be read
                        // as a primitive throws, is wrapped as a Failure and also gives null.
                        kotlinx.serialization.json.i1iL1ILlll1lL_2 configProxy = (kotlinx.serialization.json.i1iL1ILlll1lL_2) root.get("ad_int_unit_id");
                        if (configProxy != null) {
                            if (configProxy instanceof JsonNull) {
                                configProxy = null;
                            }
                            if (configProxy != null) {
                                failure = JsonElements.toPrimitive(configProxy).getContent();
                            } else {
                                failure = null;
                            }
                        } else {
                            failure = null;
                        }
                    } catch (Throwable t) {
                        ConfigHolder configHolder2 = ErrorChecks.Companion;
                        failure = ResultKt.createFailure(t);
                    }
                    String unitId = (String) (failure instanceof Failure ? null : failure);
                    // An empty string is passed to the setter as is, but the format counts as set
                    // only for a non-empty id.
                    AdsUnitIdConfig.setInterstitialAdsUnitId(unitId);
                    boolean i = false;
                    interstitialUnitSet = (unitId == null || (unitId != null && unitId.length() == 0)) ? i : true;
                }
                if (!rewardedReloadPending) {
                    try {
                        ConfigHolder configHolder3 = ErrorChecks.Companion;
                        kotlinx.serialization.json.i1iL1ILlll1lL_2 configProxyRv = (kotlinx.serialization.json.i1iL1ILlll1lL_2) root.get("ad_rv_unit_id");
                        if (configProxyRv != null) {
                            if (configProxyRv instanceof JsonNull) {
                                configProxyRv = null;
                            }
                            if (configProxyRv != null) {
                                failure = JsonElements.toPrimitive(configProxyRv).getContent();
                            } else {
                                failure = null;
                            }
                        } else {
                            failure = null;
                        }
                    } catch (Throwable t2) {
                        ConfigHolder configHolder4 = ErrorChecks.Companion;
                        failure = ResultKt.createFailure(t2);
                    }
                    String unitId2 = (String) (failure instanceof Failure ? null : failure);
                    AdsUnitIdConfig.setRewardAdsUnitId(unitId2);
                    boolean i2 = false;
                    rewardedUnitSet = (unitId2 == null || (unitId2 != null && unitId2.length() == 0)) ? i2 : true;
                }
                if (!bannerReloadPending) {
                    try {
                        ConfigHolder configHolder5 = ErrorChecks.Companion;
                        kotlinx.serialization.json.i1iL1ILlll1lL_2 configProxyBan = (kotlinx.serialization.json.i1iL1ILlll1lL_2) root.get("ad_ban_unit_id");
                        if (configProxyBan != null) {
                            if (configProxyBan instanceof JsonNull) {
                                configProxyBan = null;
                            }
                            if (configProxyBan != null) {
                                failure = JsonElements.toPrimitive(configProxyBan).getContent();
                            } else {
                                failure = null;
                            }
                        } else {
                            failure = null;
                        }
                    } catch (Throwable t3) {
                        ConfigHolder configHolder6 = ErrorChecks.Companion;
                        failure = ResultKt.createFailure(t3);
                    }
                    String unitId3 = (String) (failure instanceof Failure ? null : failure);
                    AdsUnitIdConfig.setBannerAdsUnitId(unitId3);
                    boolean i3 = false;
                    bannerUnitSet = (unitId3 == null || (unitId3 != null && unitId3.length() == 0)) ? i3 : true;
                }
            }
            // Any throw outside the per-key catches silently skips the remaining formats and this
            // debug update.
            DebugConfig.INSTANCE.getClass();
            DebugConfig.countryCodeState.updateState(null, String.valueOf(root));
        } catch (Throwable th) {
        }
    }
}
