// Stand-in for Play in-app update (com.google.android.play:app-update). There is no Play Store on
// this machine to offer a newer build, so the manager reports the installed version as the newest
// one and never starts an update flow.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int installed = 0;
                try {
                    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    // The installed version is reported as the available one, where Play gives the
                    // store's; any failure leaves 0.
                    installed = (int) info.getLongVersionCode();
                } catch (Exception ignored) {
                }
                return Tasks.forResult(new AppUpdateInfo(app.getPackageName(), installed,
                        UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
                                                    ActivityResultLauncher<IntentSenderRequest> launcher,
                                                    AppUpdateOptions options) {
                // The launcher is ignored, and info from this manager always yields false, so no
                // update screen ever opens.
                return appUpdateInfo.isUpdateTypeAllowed(options);
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity,
                                                    AppUpdateOptions options, int requestCode) {
                return appUpdateInfo.isUpdateTypeAllowed(options);
            }

            @Override
            public Task<Void> completeUpdate() {
                return Tasks.forException(new IllegalStateException("No downloaded update to install"));
            }
        };
    }
}
