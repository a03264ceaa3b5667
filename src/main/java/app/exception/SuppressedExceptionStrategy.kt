/*
 * Chooses between the parent's suppressed-exception handling and the platform Throwable methods by
 * SDK level.
 */
package app.exception

import app.throwables.SuppressedExceptions

class SuppressedExceptionStrategy : SuppressedExceptions() {

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        // An unknown sdkInt becomes Int.MAX_VALUE, so only known levels below 19 use the parent.
        if (SdkVersion.sdkInt ?: Int.MAX_VALUE < 19) {
            return super.getSuppressed(exception)
        }

        return exception.suppressed.asList()
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt ?: Int.MAX_VALUE < 19) {
            return super.addSuppressed(cause, exception)
        }

        cause.addSuppressed(exception)
    }
}
