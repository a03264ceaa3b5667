/*
 * Reports total device RAM in gibibytes as a float, or 0 if the lookup fails.
 */
package app.analytics2

import android.app.ActivityManager
import android.content.Context

object TotalMemoryLambda : () -> Float {
	override fun invoke(): Float = try {
		val info = ActivityManager.MemoryInfo()
		val am = DeviceInfo2.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		am.getMemoryInfo(info)
		// Dividing bytes by 2^30, so 4294967296 bytes gives 4.0.
		info.totalMem / 1073741824f
	} catch (e: Throwable) {
		0f
	}
}
