/*
 * Gives every Tracker call an empty body, so a subclass overrides only the calls its platform
 * handles. The only two methods that do anything are setDeferredListener and updateChannel, and
 * each just stores its argument in a public field that subclasses read.
 */
package app.analysis;

import java.util.Map;

/**
 * A tracker that ignores every call it does not override. Keeps the channel and the deferred
 * deep-link listener handed to it.
 */
public abstract class BaseAnalysis implements Tracker {
    /**
     * Until updateChannel runs, a tracker that reads this sees AppsFlyer off and the self-hosted
     * server on.
     */
    public AnalysisChannel analysisChannel = AnalysisChannel.DisableAFAndEnablePixo;
    /**
     * Stays null until setDeferredListener is called, so a subclass must check it before use.
     */
    public DeepLinkListener deferredAppLinkListener;

    /**
     * Analytics passes its platform mask here as level; the base drops the event.
     */
    @Override
    public void analysis(int level, String eventName, Map<String, Object> params, EventBehavior behavior, boolean isPrivacyCompliant) {
    }

    @Override
    public void conversionData(String campaign, String source, String medium, String campaignId, String adSetId, Map<String, Object> firebaseData) {
    }

    @Override
    public void enableLog(int configInt, boolean isEnabled) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void init(AnalysisConfig config) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void purchase(int planId, double price, String currency) {
    }

    @Override
    public void revenue(int transactionId, String orderId, Map<String, Object> params, String receipt, String signature, double price,
                        String currency, EventBehavior behavior, boolean isPrivacyCompliant) {
    }

    @Override
    public void setDeferredListener(DeepLinkListener deepLinkListener) {
        // Replaces any earlier listener; passing null clears it.
        this.deferredAppLinkListener = deepLinkListener;
    }

    @Override
    public void subscribe(int planId, double price, String currency) {
    }

    @Override
    public void updateChannel(AnalysisChannel channel) {
        // No other side effect, so a subclass that must react to a channel change has to override
        // this.
        this.analysisChannel = channel;
    }

    @Override
    public void updateConfig(AnalysisConfig config) {
    }
}
