// Stands in for Firebase Analytics: keeps the events and user properties it is given, in order,
// and writes each to the log, since this host has no Google analytics service to send them to.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** Every logged event as (name, parameters), oldest first. */
    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(ArrayList())
    val userProperties: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.d("FA", "Logging event: $name, $params")
    }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
        Log.d("FA", "Setting user property: $name, $value")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
