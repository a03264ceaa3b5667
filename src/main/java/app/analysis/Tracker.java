/*
 * Defines what an analytics backend must accept: setup and config updates, activity lifecycle
 * callbacks, logging control, flushing, and event reports. The coroutines in this package call
 * conversionData, purchase, subscribe and revenue on whichever implementation
 * Analytics.analysisImpl holds, skipping the call when it is null.
 */
package app.analysis;

import java.util.Map;

public interface Tracker {


    void analysis(int level, String eventName, Map<String, Object> params,
                  EventBehavior behavior, boolean isPrivacyCompliant);

    void conversionData(String campaign, String source, String medium, String campaignId,
                        String adSetId, Map<String, Object> firebaseData);

    void enableLog(int configInt, boolean isEnabled);

    void flush();

    void init(AnalysisConfig config);

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    int platformId();

    void purchase(int planId, double price, String currency);

    void revenue(int transactionId, String orderId, Map<String, Object> params,
                 String receipt, String signature, double price,
                 String currency, EventBehavior behavior, boolean isPrivacyCompliant);

    void setDeferredListener(DeepLinkListener deepLinkListener);

    void subscribe(int planId, double price, String currency);

    void updateChannel(AnalysisChannel channel);

    void updateConfig(AnalysisConfig config);
}
