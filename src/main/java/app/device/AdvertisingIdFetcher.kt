/*
 * Looks up the device advertising ID on the IO dispatcher; any exception thrown during the lookup
 * yields null instead.
 */
package app.device

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingIdFetcher (private val context: Context) {

    suspend fun fetch(): String? = withContext(Dispatchers.IO) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        } catch (e: Exception) {
            null
        }
    }
}
