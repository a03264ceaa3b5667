/*
 * Gathers the package name, version name and code, and total device RAM into an AppInfo; holder
 * computes this once, lazily, through AppValueFactory tag 4.
 */
package app.config

import android.app.ActivityManager
import android.os.Build
import com.melnelia.framework.AppHolder

object AppInfoProvider {
    @JvmField
    val holder: Lazy<Any> = lazy(AppValueFactory(4))

    @JvmStatic
    @Suppress("DEPRECATION")
    fun loadAppInfo(): AppInfo {
        val ctx = AppHolder.application
        val pkg = ctx.packageName
        val pi  = ctx.packageManager.getPackageInfo(pkg, 0)
        val versionName = pi.versionName ?: "unknown"
        // longVersionCode exists from API 28 on; earlier releases only offer the int versionCode,
        // widened here to Long.
        val versionCode = if (Build.VERSION.SDK_INT >= 28)
            pi.longVersionCode
        else
            pi.versionCode.toLong()
        // A missing ActivityManager or any thrown error reports 0 bytes of RAM instead of failing
        // the whole lookup.
        val totalRam = runCatching<Long> {
            ctx.getSystemService(ActivityManager::class.java)?.run {
                ActivityManager.MemoryInfo().also { getMemoryInfo(it) }.totalMem
            } ?: 0L
        }.getOrDefault(0L)
        return AppInfo(pkg, versionName, versionCode, memorySize = totalRam)
    }
}
