// Stands in for the AppsFlyer SDK's AppsFlyerConversionListener: the callbacks through which
// install attribution (conversion data) reaches the app.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any?>?)

    fun onConversionDataFail(errorMessage: String?)

    fun onAppOpenAttribution(attributionData: Map<String, String>?)

    fun onAttributionFailure(errorMessage: String?)
}
