/*
 * Request listener that acts only on expiry: an expired request is released through
 * BidMachineFetcher, while success and failure are ignored.
 */
package io.bidmachine;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.ErrorDetails;

public final class ReleasingRequestListener implements AdRequest.AdRequestListener {

    @Override
    public final void onRequestSuccess(AdRequest adRequest,
                                       AuctionResult auctionResult) {
    }

    @Override
    public final void onRequestFailed(AdRequest adRequest,
                                      ErrorDetails error) {
    }

    @Override
    public final void onRequestExpired(AdRequest adRequest) {
        BidMachineFetcher.release(adRequest);
    }
}
