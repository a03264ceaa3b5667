/*
 * Implements Logger3 on top of BidMachineUtils debug logging: errors, warnings and debug messages
 * all go out through logDebug, and nothing is logged while debugEnabled is false.
 */
package io.bidmachine.rendering.utils

import io.bidmachine.BidMachineUtils
import io.bidmachine.util.log.Logger3

class LogDelegate : Logger3 {

    override fun logError(tag: Any?, message: () -> String) {
        // Errors and warnings share logLazy's path and so are written at debug level.
        logLazy(tag, message)
    }

    override fun logWarning(tag: Any?, message: () -> String) {
        logLazy(tag, message)
    }

    override fun logDebug(tag: Any?, message: () -> String) {
        // The check comes before message() is called, so a disabled log never builds its string.
        if (!BidMachineUtils.debugEnabled) {
            return
        }
        if (tag != null) {
            BidMachineUtils.logDebug(tag, message())
        } else {
            BidMachineUtils.logDebug(null, message())
        }
    }

    companion object {

        @JvmStatic
        fun logLazy(tag: Any?, message: () -> String) {
            if (!BidMachineUtils.debugEnabled) {
                return
            }
            if (tag != null) {
                BidMachineUtils.logDebug(tag, message())
            } else {
                BidMachineUtils.logDebug(null, message())
            }
        }
    }

}
