/*
 * Returns the ID from DeviceInfo2.getOrCreateUserId, or an empty string on any error.
 */
package app.analytics2

object StringSafeLambda : () -> String {
	override fun invoke(): String = try {
		DeviceInfo2.getOrCreateUserId()
	} catch (e: Throwable) {
		""
	}
}
