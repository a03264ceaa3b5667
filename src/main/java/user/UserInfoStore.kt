package user

import com.melnelia.framework.AppHolder

object UserInfoStore {
    class UserInfo(val installTime: Long)

    /** When the app was first installed; read from the package on first use. */
    @JvmField
    var installTime = -1L

    @JvmStatic
    fun userInfo(): UserInfo {
        if (installTime < 0) {
            val app = AppHolder.application
            installTime = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        }
        return UserInfo(installTime)
    }
}
