// Stands in for Firebase Cloud Messaging's RemoteMessage: one delivered message, kept as the
// extras bundle it arrived in.
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    /** The sender's key/value payload: every string extra that is not a transport field. */
    val data: Map<String, String> by lazy {
        val map = HashMap<String, String>()
        for (key in bundle.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key == "from" || key == "message_type" || key == "collapse_key") continue
            val value = bundle.get(key)
            if (value is String) map[key] = value
        }
        map
    }

    fun toIntent(): Intent = Intent().putExtras(bundle)
}
