// Stand-in for Play in-app update (com.google.android.play:app-update): options of one update flow.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    private AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public int appUpdateType() { return appUpdateType; }

    public boolean allowAssetPackDeletion() { return allowAssetPackDeletion; }

    public static AppUpdateOptions defaultOptions(int appUpdateType) { return newBuilder(appUpdateType).build(); }

    public static Builder newBuilder(int appUpdateType) { return new Builder(appUpdateType); }

    public static final class Builder {
        private final int appUpdateType;
        private boolean allowAssetPackDeletion;

        private Builder(int appUpdateType) { this.appUpdateType = appUpdateType; }

        public Builder setAllowAssetPackDeletion(boolean allow) { this.allowAssetPackDeletion = allow; return this; }

        public AppUpdateOptions build() { return new AppUpdateOptions(appUpdateType, allowAssetPackDeletion); }
    }
}
