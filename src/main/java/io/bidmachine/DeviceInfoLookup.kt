/*
 * Reads one device property on demand, chosen by caseIndex, from the application context held in
 * DeviceInfo. Each invoke call reads the value again through AndroidUtils, the TelephonyManager,
 * DeviceSettingsHelper or the UiModeManager, and returns it untyped, so callers must cast it to
 * the type their case produces. The telephony-backed cases return null when no TelephonyManager is
 * available.
 */
package io.bidmachine

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import io.bidmachine.DeviceSettingsHelper
import io.bidmachine.util.AndroidUtils
import io.bidmachine.util.DeviceType

class DeviceInfoLookup(private val deviceInfo: DeviceInfo, private val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any caseIndex above 7, including values that no case names, falls through to the SIM
        // country ISO branch.
        return when (caseIndex) {
            0 -> getDeviceType(deviceInfo)
            1 -> {
                val tm = AndroidUtils.getTelephonyManager(deviceInfo.appContext)
                tm?.isNetworkRoaming
            }
            2 -> AndroidUtils.isTablet(deviceInfo.appContext)
            3 -> {
                val tm = AndroidUtils.getTelephonyManager(deviceInfo.appContext)
                tm?.networkOperatorName
            }
            4 -> {
                var mobileNetworkCode: String? = null
                // Any exception while reading the operator is swallowed and the result stays null.
                try {
                    val tm: TelephonyManager? = AndroidUtils.getTelephonyManager(deviceInfo.appContext)
                    val networkOperator = tm?.networkOperator
                    // Formats the operator code as "MCC-MNC"
                    if (networkOperator != null && networkOperator.length >= 3) {
                        // Example: "310260" becomes "310-260"; a three-character code such as
                        // "310" gives "310-", and shorter codes leave the result null.
                        mobileNetworkCode = networkOperator.substring(0, 3) + "-" + networkOperator.substring(3)
                    }
                } catch (ignore: Exception) {
                }
                mobileNetworkCode
            }
            5 -> AndroidUtils.getDensity(deviceInfo.appContext)
            6 -> DeviceSettingsHelper.getDisplayMetrics(deviceInfo.appContext).densityDpi
            7 -> AndroidUtils.getTelephonyManager(deviceInfo.appContext)?.simOperatorName
            else -> AndroidUtils.getTelephonyManager(deviceInfo.appContext)?.simCountryIso
        }
    }

    private fun getDeviceType(deviceInfo: DeviceInfo): DeviceType {
        return with(deviceInfo) {
            val uiModeManager = try {
                appContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            } catch (ignore: Throwable) {
                null
            }
            // A television UI mode or the leanback system feature marks the device as CTV; this
            // check runs before the tablet check, so a TV is reported as CTV even when it also
            // counts as a tablet.
            if ((uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION)
                || appContext.packageManager.hasSystemFeature("android.software.leanback")
            ) {
                DeviceType.CTV
            } else {
                if (AndroidUtils.isTablet(appContext)) DeviceType.TABLET else DeviceType.PHONE_DEVICE
            }
        }
    }
}
