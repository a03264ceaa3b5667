/*
 * Stores the device advertising ID into the given reference, or null if the lookup throws
 * anything.
 */
package app.analytics2

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.jvm.internal.Ref

internal suspend fun loadAdvertisingId(resultRef: Ref.ObjectRef<Any?>) {
	resultRef.element = try {
		AdvertisingIdClient.getAdvertisingIdInfo(DeviceInfo2.context).id
	} catch (e: Throwable) {
		null
	}
}
