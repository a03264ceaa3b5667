// Stands in for the AppsFlyer SDK's AppsFlyerLib. No AppsFlyer server is reachable here (the dev key is the
// server's to check): start answers the conversion request through the listener given to init, with the
// conversion data in `served` (null unless a test publishes what the server would answer, as the SDK delivers
// it), else with a failure. The device's AppsFlyer id is made once and kept; logged events are kept and logged.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.UUID

class AppsFlyerLib private constructor() {
    private var listener: AppsFlyerConversionListener? = null

    /** Every logged event as (name, values), oldest first. */
    val events: MutableList<Pair<String, Map<String, Any?>?>> = java.util.Collections.synchronizedList(ArrayList())

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.listener = listener
        return this
    }

    /** Answers the conversion request on the main thread, once per start. */
    fun start(context: Context) {
        val listener = listener ?: return
        val data = served
        Handler(Looper.getMainLooper()).post {
            if (data != null) listener.onConversionDataSuccess(data)
            else listener.onConversionDataFail("no AppsFlyer server reachable")
        }
    }

    fun getAppsFlyerUID(context: Context): String {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        return prefs.getString("uid", null) ?: "${System.currentTimeMillis()}-${UUID.randomUUID().mostSignificantBits.toULong()}"
            .also { prefs.edit().putString("uid", it).apply() }
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        events.add(eventName to eventValues)
        Log.d("AppsFlyer", "logEvent: $eventName, $eventValues")
    }

    companion object {
        private val instance = AppsFlyerLib()

        /** The conversion data the AppsFlyer server would answer; this host reaches none. */
        @JvmField
        @Volatile
        var served: Map<String, Any?>? = null

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
