/*
 * Bridges ad playback and view events to an Open Measurement (OMID) session. Each event method
 * except onAdLoaded builds an object from this measurer, plus a code or the reported values, and
 * hands it to CommonUtils.runOnMainThread instead of acting inline. The skip offset given at
 * construction fixes the VastProperties that onAdLoaded later passes to AdEvents.loaded.
 * Completion is posted at most once, guarded by the finished flag.
 */
package io.bidmachine.ads.networks.adaptiverendering.measurer;

import android.view.View;
import android.view.ViewGroup;

import com.google.common.util.concurrent.iiIliILiIL_2;
import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import io.bidmachine.core.CommonUtils;
import io.bidmachine.rendering.measurer.MeasurerListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OmidMeasurer extends BaseMeasurer implements MeasurerListener {

    /**
     * Built once in the constructor and read by onAdLoaded; both choices mark the media as
     * autoplay at a standalone position.
     */
    public final VastProperties vastProperties;
    /**
     * Stored as the same list reference the caller passed in; no method here reads it.
     */
    public final ArrayList obstructions;

    /**
     * Flips to true on the first onComplete, so later completions from this measurer are dropped.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public OmidMeasurer(ArrayList obstructions, Float skipOffset) {
        this.obstructions = obstructions;
        // A null or negative offset gives non-skippable properties, while zero or above gives
        // skippable ones at that offset; for example 5.0f is skippable with offset 5.0, and -1f is
        // non-skippable.
        this.vastProperties = skipOffset != null && skipOffset >= 0
                ? VastProperties.createVastPropertiesForSkippableMedia(
                skipOffset,
                true,
                Position.STANDALONE)
                : VastProperties.createVastPropertiesForNonSkippableMedia(
                true,
                Position.STANDALONE);
    }

    @Override
    public void onPlaybackStarted() {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 5));
    }

    @Override
    public void registerAdView(View webView, ViewGroup adViewContainer) {
        // Only the container goes on to the posted object; the webView argument is not used here.
        CommonUtils.runOnMainThread(new iiIliILiIL_2(this, adViewContainer, false, 15));
    }

    @Override
    public void onPlaybackPaused() {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 6));
    }

    @Override
    public void onAdLoaded(AdEvents adEvents) {
        // Runs on the caller's thread, unlike the other events, and sends the properties fixed at
        // construction.
        adEvents.loaded(vastProperties);
    }

    @Override
    public void onPlaybackResumed() {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 1));
    }

    @Override
    public void onDurationChanged(float duration, float volume) {
        // Duration and volume travel together in one posted object.
        CommonUtils.runOnMainThread(new AdViewContainer(this, duration, volume, 0));
    }

    @Override
    public void onVolumeChanged(float volume) {
        CommonUtils.runOnMainThread(new AdViewHolder(this, volume, 0));
    }

    @Override
    public void onComplete() {
        // Completion is reported only once
        if (!finished.compareAndSet(false, true)) {
            // compareAndSet lets only the first caller past this point, even when several threads
            // call at once.
            return;
        }
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 7));
    }

    @Override
    public void onSkipped() {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 3));
    }

    @Override
    public void onStalled() {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 4));
    }

    @Override
    public void onViewAttached(View adView) {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 0));
    }

    @Override
    public void onViewDetached() {
        CommonUtils.runOnMainThread(new BrokenCreativeDetector(this, 2));
    }

    @Override
    public void onImpression(View adView) {
        // The impression is reported only once
        if (!ClientType.compareAndSet(false, true)) {
            return;
        }
        CommonUtils.runOnMainThread(new ColorConfig(this, 2));
    }
}
