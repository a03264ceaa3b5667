/*
 * Starts an immediate store update on the main activity, and does nothing when the update info or
 * manager is missing or no live activity exists.
 */
package app.actions

import app.ui.update.AppUpdateLauncher
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.melnelia.framework.AppHolder

/** Starts the store's update flow for the kept update info on the current activity. */
class ActionLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
        val info = AppUpdateLauncher.appUpdateInfo ?: return
        val manager = AppUpdateLauncher.appUpdateManager ?: return
        val activity = AppHolder.mainActivity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE)
    }

    companion object {
        /**
         * The update flow's result comes back to the activity under this request code.
         */
        const val REQUEST_CODE = 1001
    }
}
