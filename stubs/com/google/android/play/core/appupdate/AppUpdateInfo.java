// Stand-in for Play in-app update (com.google.android.play:app-update): what Play knows of a newer
// version of the installed app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public String packageName() { return packageName; }

    public int availableVersionCode() { return availableVersionCode; }

    public int updateAvailability() { return updateAvailability; }

    public int installStatus() { return installStatus; }

    /**
     * Both types pass whenever an update is available; Play can refuse one.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateType == AppUpdateType.FLEXIBLE || appUpdateType == AppUpdateType.IMMEDIATE);
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) { return isUpdateTypeAllowed(options.appUpdateType()); }

    /**
     * Always null, where Play gives days since it learned of an update.
     */
    public Integer clientVersionStalenessDays() { return null; }

    public int updatePriority() { return 0; }

}
