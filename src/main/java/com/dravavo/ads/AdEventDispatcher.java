/*
 * Routes ad-load outcomes to one of five ad models, chosen by the integer type given at
 * construction: 0 native, 1 banner, 2 video, 3 interstitial, and any other value splash. Each
 * overridden callback casts target to the model for its type, updates that model's load state,
 * stored request and data, and only then notifies the model's listener if one is set. Native and
 * splash events are also written to the debug log. A target whose class does not match its type
 * code fails with a ClassCastException when the first event arrives.
 */
package com.dravavo.ads;

import com.rixengine.api.AlxBannerViewAdListener;
import com.rixengine.api.AlxSplashAdListener;
import com.rixengine.api.nativead.AlxNativeAdLoadedListener;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.entity.AlxBannerUIData;
import com.rixengine.entity.AlxInterstitialUIData;
import com.rixengine.entity.AlxNativeUIData;
import com.rixengine.entity.AlxSplashUIData;
import com.rixengine.entity.AlxTracker;
import com.rixengine.entity.AlxVideoUIData;
import com.rixengine.net.lib.AlxRequestBean;

import java.util.ArrayList;
import java.util.List;

public final class AdEventDispatcher extends AdUtils {
    /**
     * Selects the switch branch in every handler, and cannot change after construction because it
     * is final.
     */
    public final int type;
    /**
     * Model that receives the state updates; its runtime class must match type.
     */
    public final Object target;

    public AdEventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onError(int code, String error) {
        // The banner, video, interstitial and splash branches reset the loaded flag and drop the
        // stored request and data before calling the listener, so a listener that inspects the
        // model sees the failed state. The native branch only clears its loading flag and leaves
        // any earlier ad list in place.
        switch (type) {
            case 0: {
                AlxLogLevel logLevel = AlxLogLevel.OPEN;
                String tag = "AlxNativeAdModel";
                StringBuilder sb = new StringBuilder();
                sb.append("onError:");
                sb.append(code);
                sb.append(";");
                sb.append(error);
                // The logged text has the form "onError:<code>;<error>", for example
                // "onError:1102;no fill".
                AdLogger.logDebug(logLevel, tag, sb.toString());
                NativeAdModel nativeAdModel = (NativeAdModel) target;
                nativeAdModel.loading = false;
                AlxNativeAdLoadedListener nativeAdLoadedListener = nativeAdModel.loadedListener;
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onAdFailed(code, error);
                }
                break;
            }
            case 3: {
                InterstitialAdModel interstitialAdModel = (InterstitialAdModel) target;
                interstitialAdModel.loaded = false;
                interstitialAdModel.requestBean = null;
                interstitialAdModel.adData = null;
                InterstitialAdListener interstitialAdListener = interstitialAdModel.adListener;
                if (interstitialAdListener != null) {
                    interstitialAdListener.onInterstitialAdLoadFail(code, error);
                }
                break;
            }
            case 1: {
                BannerAdModel bannerAdModel = (BannerAdModel) target;
                bannerAdModel.loaded = false;
                bannerAdModel.adData = null;
                bannerAdModel.requestBean = null;
                AlxBannerViewAdListener bannerViewAdListener = bannerAdModel.adListener;
                if (bannerViewAdListener != null) {
                    bannerViewAdListener.onAdError(code, error);
                }
                break;
            }
            case 2: {
                VideoAdModel videoAdModel = (VideoAdModel) target;
                videoAdModel.loaded = false;
                videoAdModel.requestBean = null;
                videoAdModel.adData = null;
                VideoAdListener videoAdListener = videoAdModel.adListener;
                if (videoAdListener != null) {
                    videoAdListener.onVideoAdLoaderError(code, error);
                }
                break;
            }
            default: {
                AlxLogLevel logLevel = AlxLogLevel.OPEN;
                String tag = "AlxSplashAdModel";
                StringBuilder sb = new StringBuilder();
                sb.append("onError:");
                sb.append(code);
                sb.append(";");
                sb.append(error);
                AdLogger.logDebug(logLevel, tag, sb.toString());
                SplashAdModel splashAdModel = (SplashAdModel) target;
                splashAdModel.loaded = false;
                splashAdModel.adData = null;
                splashAdModel.requestBean = null;
                AlxSplashAdListener splashAdListener = splashAdModel.adListener;
                if (splashAdListener != null) {
                    splashAdListener.onAdLoadFail(code, error);
                }
                break;
            }
        }
    }

    @Override
    public final void onLoaded(AlxRequestBean alxRequestBean, Object data) {
        // On success the request bean and the data, cast to the UI type of the branch, are stored
        // on the model and loaded is set before notifying. With a null listener the result is only
        // stored.
        switch (type) {
            case 0: {
                List<AlxNativeUIData> uiModels = (List<AlxNativeUIData>) data;
                AlxLogLevel logLevel = AlxLogLevel.OPEN;
                String tag = "AlxNativeAdModel";
                AdLogger.logDebug(logLevel, tag, "onAdLoaded");
                NativeAdModel nativeAdModel = (NativeAdModel) target;
                nativeAdModel.loading = false;
                // Stays null when the SDK returned no items, which leads to the no-fill callback
                // below.
                ArrayList<NativeAdData> adData = null;
                if (uiModels != null && !uiModels.isEmpty()) {
                    // Any exception while wrapping, such as a null request bean when reading its
                    // tracker, discards the whole batch rather than keeping a partial list.
                    try {
                        List<NativeAdData> result = new ArrayList<>();
                        AlxTracker tracker = alxRequestBean.getTracker();
                        // Null entries are skipped, and every wrapped item shares the single
                        // tracker of this request, so three items with one null yield a
                        // two-element list.
                        for (AlxNativeUIData item : uiModels) {
                            if (item != null) {
                                result.add(new NativeAdData(item, tracker));
                            }
                        }
                        adData = (ArrayList<NativeAdData>) result;
                    } catch (Exception e) {
                        adData = null;
                    }
                }
                // The model's list is replaced even with null, so a failed conversion also clears
                // ads kept from an earlier load.
                nativeAdModel.adList = adData;
                List<NativeAdData> nativeAdList = ((NativeAdModel) target).adList;
                // An empty or null list is reported as failure code 1102 "no fill" instead of a
                // success with no ads.
                if (nativeAdList != null && !nativeAdList.isEmpty()) {
                    AlxNativeAdLoadedListener loadedListener = ((NativeAdModel) target).loadedListener;
                    if (loadedListener != null) {
                        loadedListener.onAdLoaded(((NativeAdModel) target).adList);
                    }
                } else {
                    AlxNativeAdLoadedListener loadedListener = ((NativeAdModel) target).loadedListener;
                    if (loadedListener != null) {
                        loadedListener.onAdFailed(1102, "no fill");
                    }
                }
                break;
            }
            case 3: {
                // A null data value passes the cast and is stored, and the model is still marked
                // loaded and the listener told of success.
                AlxInterstitialUIData interstitialUIModel = (AlxInterstitialUIData) data;
                InterstitialAdModel interstitialAdModel = (InterstitialAdModel) target;
                interstitialAdModel.loaded = true;
                interstitialAdModel.requestBean = alxRequestBean;
                interstitialAdModel.adData = interstitialUIModel;
                InterstitialAdListener interstitialAdListener = interstitialAdModel.adListener;
                if (interstitialAdListener != null) {
                    interstitialAdListener.onInterstitialAdLoaded();
                }
                break;
            }
            case 1: {
                AlxBannerUIData bannerUIModel = (AlxBannerUIData) data;
                BannerAdModel bannerAdModel = (BannerAdModel) target;
                bannerAdModel.loaded = true;
                bannerAdModel.adData = bannerUIModel;
                bannerAdModel.requestBean = alxRequestBean;
                AlxBannerViewAdListener bannerViewAdListener = bannerAdModel.adListener;
                if (bannerViewAdListener != null) {
                    bannerViewAdListener.onAdLoaded();
                }
                break;
            }
            case 2: {
                AlxVideoUIData videoUIModel = (AlxVideoUIData) data;
                VideoAdModel videoAdModel = (VideoAdModel) target;
                videoAdModel.loaded = true;
                videoAdModel.adData = videoUIModel;
                videoAdModel.requestBean = alxRequestBean;
                VideoAdListener videoAdListener = videoAdModel.adListener;
                if (videoAdListener != null) {
                    videoAdListener.onVideoAdLoaded();
                }
                break;
            }
            default: {
                AlxSplashUIData splashUIModel = (AlxSplashUIData) data;
                AlxLogLevel logLevel = AlxLogLevel.OPEN;
                String tag = "AlxSplashAdModel";
                AdLogger.logDebug(logLevel, tag, "onAdLoaded");
                SplashAdModel splashAdModel = (SplashAdModel) target;
                splashAdModel.loaded = true;
                splashAdModel.adData = splashUIModel;
                splashAdModel.requestBean = alxRequestBean;
                AlxSplashAdListener splashAdListener = splashAdModel.adListener;
                if (splashAdListener != null) {
                    splashAdListener.onAdLoadSuccess();
                }
                break;
            }
        }
    }

    @Override
    public void onFileCacheResult(boolean success) {
        // Only video models receive the media cache result; the call does nothing when the type is
        // not 2 or the video model has no listener.
        switch (type) {
            case 2: {
                VideoAdListener videoAdListener = ((VideoAdModel) target).adListener;
                if (videoAdListener != null) {
                    videoAdListener.onAdFileCache(success);
                    break;
                }
            }
        }
    }
}
