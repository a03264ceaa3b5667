/*
 * Runs one-time setup only in the app's main process. After the SafeDK hook, it gives other
 * processes their own WebView data directory and decides whether this is the main process. If it
 * is, it records the install and publishes an ADM or FCM push provider plus a shared handler
 * before calling init.
 */
package com.melnelia.shared

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import app.bridge.ConversionUtils
import com.melnelia.framework.ApplicationBase
import com.amazon.device.messaging.ADM
import com.melnelia.notification.adm.AdmNotificationImpl
import com.melnelia.notification.fcm.FcmNotificationImpl
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import app.config.InstallPrefs
import listener.AdViewHolder

class Application : ApplicationBase() {
    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/melnelia/shared/Application;->onCreate()V")
        // The SafeDK hook runs before super.onCreate, which is deferred into onCreateImpl.
        DexBridge.appClassOnCreateBefore(this)
        onCreateImpl()
    }

    private fun onCreateImpl() {
        super.onCreate()

        try {
            if (Build.VERSION.SDK_INT >= 28) {
                val pkg = getProcessName()
                if (packageName != pkg) {
                    // Android 9+ forbids processes from sharing one WebView data directory, so
                    // each secondary process uses its name as the suffix. Any failure is ignored.
                    WebView.setDataDirectorySuffix(pkg)
                }
            }
        } catch (_: Throwable) {
        }

        val shouldInit = if (Build.VERSION.SDK_INT >= 28) {
            packageName == getProcessName()
        } else {
            try {
                val pid = Process.myPid()
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var isMainProcess = true
                for (info in am.runningAppProcesses) {
                    // Only a matching pid with a different name marks a secondary process. If the
                    // pid is absent or the lookup throws, setup still runs.
                    if (info.pid == pid && packageName != info.processName) {
                        isMainProcess = false
                        break
                    }
                }
                isMainProcess
            } catch (_: Throwable) {
                true
            }
        }
        if (!shouldInit) {
            return
        }

        InstallPrefs.ensureInstalled()

        // Amazon devices get their push through ADM, all others through FCM.
        (if (ADM(this).isSupported) AdmNotificationImpl() else FcmNotificationImpl()).also { impl ->
            AdViewHolder().also { sharedHandler ->
                ConversionUtils.notificationImpl = impl
                // Both fields are assigned before init, and the messaging service reads
                // sharedHandler to enable deeplinks and token forwarding.
                ConversionUtils.sharedHandler = sharedHandler
            }
        }.init()
    }
}
