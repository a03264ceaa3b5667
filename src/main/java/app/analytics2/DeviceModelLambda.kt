/*
 * Returns the device brand and model joined by "::", or empty on failure.
 */
package app.analytics2

import android.os.Build

object DeviceModelLambda : () -> String {
	override fun invoke(): String = try {
		"${Build.BRAND}::${Build.MODEL}"
	} catch (e: Throwable) {
		""
	}
}
