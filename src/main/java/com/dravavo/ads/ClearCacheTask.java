/*
 * Background task that discards its owner's cached ad data and returns null as its result.
 */
package com.dravavo.ads;

public final class ClearCacheTask extends BaseAsyncTask {

    public ClearCacheTask(ObservationQueue.QueueScheduler placeHolderCategory) {
        super(placeHolderCategory);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        owner.adData = null;
        return null;
    }
}
