/*
 * Holds a string argument and an integer type code and implements several callback interfaces,
 * with type choosing behaviour where it matters. Completion parses and logs the argument,
 * construction throws with it, the supplier formats a gradient message, and device-info loading
 * forwards it to one SDK.
 */
package com.facebook

import com.facebook.internal.FeatureCallback
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.smaato.sdk.ng.DeviceInfo
import com.smaato.sdk.ng.NextGen
import io.bidmachine.utils.lazy.LazySupplier
import net.pubnative.lite.sdk.HyBid

/**
 * Shared implementation of several callbacks; [type] selects the behaviour of each one.
 */
class SdkInitializer(
    val argument: String,
    val type: Int,
) : FeatureCallback, ObjectConstructor<Any>, DeviceInfo.Listener, LazySupplier, net.pubnative.lite.sdk.DeviceInfo.Listener {
    override fun onCompleted(enable: Boolean) {
        if (enable) {
            try {
                // A parse failure is swallowed by the catch, so bad input logs nothing.
                ParsedConfig.Entry(this.argument).let { entry ->
                    if (entry.key != null && entry.value != null) {
                        LogFacade.Logger.log(entry.tag, entry.toString())
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun construct(): Any {
        when (this.type) {
            // Every branch throws the same exception, so construct never returns normally.
            1 -> throw JsonIOException(this.argument)
            2 -> throw JsonIOException(this.argument)
            3 -> throw JsonIOException(this.argument)
            else -> throw JsonIOException(this.argument)
        }
    }

    override fun get(): Any {
        when (this.type) {
            // Only type 6 gives the gradient-type message; any other type gives the direction
            // message.
            6 -> return "Incorrect gradient type parameter - $argument"
            else -> return "Incorrect gradient direction parameter - $argument"
        }
    }

    override fun onInfoLoaded() {
        when (this.type) {
            // Type 5 goes to NextGen; every other type goes to HyBid.
            5 -> NextGen.onDeviceInfoReady(this.argument)
            else -> HyBid.onDeviceInfoReady(this.argument)
        }
    }
}
