/*
 * Returns Build.MANUFACTURER, or an empty string if reading throws.
 */
package app.analytics2

import android.os.Build

object ManufacturerProvider : () -> String {
    override fun invoke(): String = DeviceInfo2.runCatching { Build.MANUFACTURER }.getOrDefault("")
}
