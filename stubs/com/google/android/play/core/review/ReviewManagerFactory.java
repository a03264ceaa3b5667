// Stand-in for Play in-app review (com.google.android.play:review). Play decides whether its review
// card shows and never tells the app; with no Play Store here the card never shows, and the flow
// completes as the real one does when it shows nothing. launchedFlows counts the flows launched.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewManagerFactory {
    public static final AtomicInteger launchedFlows = new AtomicInteger();

    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        String packageName = context.getPackageName();
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo(packageName, System.currentTimeMillis()));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                if (reviewInfo == null || !packageName.equals(reviewInfo.packageName)) {
                    return Tasks.forException(new IllegalArgumentException("ReviewInfo of another app"));
                }
                launchedFlows.incrementAndGet();
                return Tasks.forResult(null);
            }
        };
    }
}
