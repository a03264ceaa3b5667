/*
 * Builds one message builder on a worker thread and collects it for a waiting caller. The
 * constructor arguments are passed unchanged to DisplayBuilderFactory.createMessageBuilder. The
 * result goes into a results list and a CountDownLatch is counted down. Several tasks can share
 * the list and latch, and a thread waiting on the latch is released once all have run. Each run
 * counts down once whether the build returns or throws an Exception, so a failed build does not
 * block the waiter.
 */
package io.bidmachine;

import com.explorestack.protobuf.Message;

import io.bidmachine.core.CoreLogger;
import io.bidmachine.displays.DisplayBuilderFactory;
import io.bidmachine.unified.UnifiedRequest;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MessageBuildTask implements Runnable {

    public final AdsType adsType;
    public final DisplayBuilderFactory builderFactory;
    public final ContextProvider context;
    public final UnifiedRequest request;
    public final Collection networks;
    public final List networkList;
    public final AdPlacementConfig placementConfig;
    public final int count;
    public final List results;
    public final CountDownLatch latch;

    public MessageBuildTask(AdsType adsType, DisplayBuilderFactory builderFactory,
                     ContextProvider context, UnifiedRequest request, Collection networks,
                     List networkList, AdPlacementConfig placementConfig, int count,
                     List results, CountDownLatch latch) {
        this.adsType = adsType;
        this.builderFactory = builderFactory;
        this.context = context;
        this.request = request;
        this.networks = networks;
        this.networkList = networkList;
        this.placementConfig = placementConfig;
        this.count = count;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            Message.Builder auctionNotificationBuilder = builderFactory.createMessageBuilder(
                    context,
                    request,
                    adsType,
                    networks,
                    networkList,
                    placementConfig,
                    count
            );
            // The lock is on the list itself because several tasks may add at once, and a plain
            // List is not thread-safe.
            synchronized (results) {
                results.add(auctionNotificationBuilder);
            }
            // Counting down after the add means a thread released from await sees this builder in
            // results.
            latch.countDown();
        } catch (Exception e) {
            CoreLogger.log(e);
            latch.countDown();
        }
    }
}
