// Stand-in for Play in-app update (com.google.android.play:app-update): the update manager.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;

/**
 * Lacks the SDK's install-state listener registration, so download progress cannot be observed.
 */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, ActivityResultLauncher<IntentSenderRequest> launcher,
                                     AppUpdateOptions options);

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options, int requestCode);

    Task<Void> completeUpdate();
}
