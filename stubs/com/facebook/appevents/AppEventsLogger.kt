// Stands in for the Facebook SDK's AppEventsLogger: keeps the app events it is given (name,
// value, parameters) in order and writes each to the log, since there is no Facebook to send to.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    fun logEvent(name: String, parameters: Bundle?) = record(name, null, parameters)

    fun logEvent(name: String, valueToSum: Double, parameters: Bundle?) = record(name, valueToSum, parameters)

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency) =
        record("fb_mobile_purchase", purchaseAmount.toDouble(), Bundle().apply { putString("fb_currency", currency.currencyCode) })

    private fun record(name: String, value: Double?, parameters: Bundle?) {
        events.add(Event(name, value, parameters))
        Log.d("AppEventsLogger", "$name $value $parameters")
    }

    class Event(val name: String, val valueToSum: Double?, val parameters: Bundle?)

    companion object {
        /** Every event logged through any logger, oldest first. */
        @JvmStatic
        val events: MutableList<Event> = java.util.Collections.synchronizedList(ArrayList())

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()

        @JvmStatic
        fun activateApp(application: Application, applicationId: String?) {
            Log.d("AppEventsLogger", "activateApp ${application.packageName} $applicationId")
        }
    }
}
