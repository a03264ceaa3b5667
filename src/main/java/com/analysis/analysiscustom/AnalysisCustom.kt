/*
 * Forwards the app's settings and events for the self-hosted reporter to one shared
 * AttributionReporter. Country and install-time setters write shared state, init passes the
 * context, app id and AppsFlyer id to the reporter, and start calls its startReporter. pushEvent
 * and pushAttribution hand data to the same reporter, and flush asks it to send now.
 */
package com.analysis.analysiscustom

import android.content.Context
import android.util.Log
import app.analytics2.AttributionReporter
import app.analytics2.DeviceInfo2
import network.tracking.TrackingClient

/**
 * The self-hosted event reporter: events and install attribution go through
 * [AttributionReporter]'s file queue to the event server at [TrackingClient.baseUrl].
 */
object AnalysisCustom {
    private val reporter = AttributionReporter()
    /**
     * Set by enableLog and read only by pushEvent.
     */
    private var logEnabled = false

    @JvmStatic
    fun setInstallTime(installUid: String?, installTimeSeconds: Long) {
        // Seconds become milliseconds, so 1700 s is stored as 1,700,000 ms. Zero or a negative
        // value leaves the install time as it was.
        if (installTimeSeconds > 0) DeviceInfo2.installTime = installTimeSeconds * 1000
    }

    @JvmStatic
    fun setNetworkUrl(url: String) {
        TrackingClient.baseUrl = url
    }

    @JvmStatic
    fun init(context: Context, appId: Int, appsFlyerId: String?) {
        // A null AppsFlyer id reaches the reporter as an empty string.
        reporter.initialize(context, appId, appsFlyerId.orEmpty())
    }

    @JvmStatic
    fun setCountry(country: String) = AttributionReporter.setCountry(country)

    @JvmStatic
    fun setIpCountry(country: String) = AttributionReporter.setIpCountry(country)

    @JvmStatic
    fun setAfCountry(country: String) = AttributionReporter.setAfCountry(country)

    @JvmStatic
    fun start() = reporter.startReporter()

    @JvmStatic
    fun enableLog(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun pushEvent(name: String, paramsJson: String?) {
        // The log line is the only thing the flag controls: the reporter gets the event either
        // way.
        if (logEnabled) Log.d("AnalysisCustom", "event $name $paramsJson")
        reporter.trackEvent(name, paramsJson)
    }

    @JvmStatic
    fun flush() = reporter.flush()

    @JvmStatic
    fun pushAttribution(conversion: String, campaign: String, mediaSource: String, adGroup: String, adName: String, other: String?) {
        // A null extra payload is passed on as an empty string.
        reporter.reportInstallAttribution(conversion, campaign, mediaSource, adGroup, adName, other.orEmpty())
    }
}
