package adstate

import com.melnelia.framework.AppHolder
import java.util.concurrent.TimeUnit

/** How long ago the app was installed, for the first-days events. */
object UserLifecycle {

    private val sinceInstall: Long
        get() {
            val context = AppHolder.appContext
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            return System.currentTimeMillis() - installed
        }

    /** Within 24 hours of the install. */
    val isFirstDay: Boolean
        get() = sinceInstall < TimeUnit.DAYS.toMillis(1)

    /** Between 24 and 48 hours after the install. */
    val isSecondDay: Boolean
        get() = sinceInstall in TimeUnit.DAYS.toMillis(1) until TimeUnit.DAYS.toMillis(2)

    /** Within 72 hours of the install. */
    val isWithinThreeDays: Boolean
        get() = sinceInstall < TimeUnit.DAYS.toMillis(3)
}
