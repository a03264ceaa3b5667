// Stands in for Firebase Remote Config's ConfigFetchHandler: the default minimum fetch interval.
package com.google.firebase.remoteconfig.internal

import java.util.concurrent.TimeUnit

object ConfigFetchHandler {
    @JvmField
    val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: Long = TimeUnit.HOURS.toSeconds(12)
}
