/*
 * Produces a BidMachineFetcher message for one AdRequest on demand, choosing the fetch or release
 * text by kind.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazySupplier;

public final class BidMachineFetcherSupplier implements LazySupplier {

    public final AdRequest request;
    public final int kind;  // 0=fetch message, 1=release message

    public BidMachineFetcherSupplier(AdRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    /**
     * Nothing is cached, and any kind other than 0, not just 1, yields the release message.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return BidMachineFetcher.fetchMessage(request);
            default:
                return BidMachineFetcher.releaseMessage(request);
        }
    }
}
