/*
 * Gives the current UTC offset in whole hours, truncated (+5:30 yields 5), or 0 on error.
 */
package app.analytics2

import java.util.TimeZone

object TimezoneOffsetLambda : () -> Int {
	override fun invoke(): Int = try {
		TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000
	} catch (e: Throwable) {
		0
	}
}
