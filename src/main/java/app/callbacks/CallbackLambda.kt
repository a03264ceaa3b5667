package app.callbacks

import app.ui.update.AppUpdateLauncher
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Startup task 7's answer to the store's update info: when an update is available the info is kept
 * and [onAvailable] starts the update flow.
 */
class CallbackLambda(private val onAvailable: () -> Unit, val kind: Int) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppUpdateLauncher.appUpdateInfo = info
            onAvailable()
        }
    }
}
