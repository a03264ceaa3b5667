// Stand-in for Play in-app review (com.google.android.play:review): a granted review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    final String packageName;
    final long requestedAt;

    ReviewInfo(String packageName, long requestedAt) {
        this.packageName = packageName;
        this.requestedAt = requestedAt;
    }
}
