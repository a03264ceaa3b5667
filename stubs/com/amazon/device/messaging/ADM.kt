// Stands in for Amazon Device Messaging's ADM client. ADM exists only on Amazon devices (the
// manufacturer is "Amazon"); there, registering gives the app a registration id, delivered like
// the ADM service does, as a REGISTRATION broadcast to the app's receiver.
package com.amazon.device.messaging

import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.UUID

class ADM(context: Context) {
    private val context: Context = context.applicationContext
    private val prefs = this.context.getSharedPreferences("com.amazon.device.messaging", Context.MODE_PRIVATE)

    val isSupported: Boolean
        get() = "Amazon".equals(Build.MANUFACTURER, ignoreCase = true)

    val registrationId: String?
        get() = prefs.getString("registration_id", null)

    fun startRegister() {
        check(isSupported) { "ADM is not supported on this device" }
        val id = registrationId ?: ("amzn1.adm-registration.v3." + UUID.randomUUID().toString().replace("-", ""))
        prefs.edit().putString("registration_id", id).apply()
        deliver(Intent(ADMConstants.ACTION_REGISTRATION).putExtra(ADMConstants.EXTRA_REGISTRATION_ID, id))
    }

    fun startUnregister() {
        check(isSupported) { "ADM is not supported on this device" }
        val id = registrationId ?: return
        prefs.edit().remove("registration_id").apply()
        deliver(Intent(ADMConstants.ACTION_REGISTRATION).putExtra(ADMConstants.EXTRA_UNREGISTERED, id))
    }

    private fun deliver(intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
    }
}

internal object ADMConstants {
    const val ACTION_REGISTRATION = "com.amazon.device.messaging.intent.REGISTRATION"
    const val ACTION_RECEIVE = "com.amazon.device.messaging.intent.RECEIVE"
    const val EXTRA_REGISTRATION_ID = "registration_id"
    const val EXTRA_UNREGISTERED = "unregistered"
    const val EXTRA_ERROR = "error"
}
