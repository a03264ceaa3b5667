package user

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

object UserInfoStore {
    class UserInfo(val installTime: Long)

    /** When the app was first installed; read from the package on first use. */
    @JvmField
    var installTime = -1L

    @JvmStatic
    fun userInfo(): UserInfo {
        if (installTime < 0) {
            val app = i1iL1ILlll1lL_2.i1iL1ILlll1lL
            installTime = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        }
        return UserInfo(installTime)
    }
}
