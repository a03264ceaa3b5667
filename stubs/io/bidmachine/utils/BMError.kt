// Stands in for the BidMachine SDK's error type.
package io.bidmachine.utils

/** An ad error: its kind ([type], one of the constants below), a code and a message. */
class BMError(val type: BMError?, val code: Int, val message: String?) {
    companion object {
        @JvmField val NoConnection = BMError(null, 1, "No connection")
        @JvmField val NoFill = BMError(null, 2, "No fill")
        @JvmField val PlaceholderTimeout = BMError(null, 3, "Placeholder timeout")
        @JvmField val Expired = BMError(null, 4, "Expired")
        /** Any other failure. */
        @JvmField val I11iLlLIiIi1l_3 = BMError(null, 0, "Internal error")
    }
}
