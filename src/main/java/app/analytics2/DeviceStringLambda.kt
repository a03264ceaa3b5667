/*
 * Returns DeviceInfo2.screenResolution, or an empty string if reading it throws.
 */
package app.analytics2

object DeviceStringLambda : () -> String {
	override fun invoke(): String = try {
		DeviceInfo2.screenResolution
	} catch (e: Throwable) {
		""
	}
}
