/*
 * Coroutine cancellation helpers: five Sentinel markers and a cause unwrapper.
 */
package app.coroutines.util

import app.util.atomic.Sentinel
import java.util.concurrent.CancellationException

object CancellationUtils {
	val firstSentinel = Sentinel()
	val fifthSentinel = Sentinel()
	val thirdSentinel = Sentinel()
	val secondSentinel = Sentinel()
	val fourthSentinel = Sentinel()
	/**
	 * Follows causes past each CancellationException and returns the first other cause; a
	 * self-caused or null-ended chain returns the input.
	 */
	fun unwrapCancellationCause(throwable: Throwable) : Throwable {
		var next: Throwable? = throwable
		while (next is CancellationException) {
			if (next == next.cause) {
				return throwable
			}
			next = next.cause
		}
		if (next !== null) {
		} else {
			return throwable
		}
		return next
	}
}
