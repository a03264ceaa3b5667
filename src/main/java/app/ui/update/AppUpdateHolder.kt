package app.ui.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/**
 * The store's update manager, made from the app context on first use, and the update info that
 * startup task 7 found. (AppUpdateLauncher keeps the same pair for the composition's launcher.)
 */
object AppUpdateHolder {
    val appUpdateManager: AppUpdateManager? by lazy {
        runCatching { AppUpdateManagerFactory.create(i1iL1ILlll1lL_2.appContext) }.getOrNull()
    }

    @Volatile
    var appUpdateInfo: AppUpdateInfo? = null
}
