// Stands in for Google Play services' AdvertisingIdClient. This host has no Google Play services,
// so asking for the advertising id fails as it does on a device without them.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info =
        throw IOException("Google Play services is not available on this device")
}
