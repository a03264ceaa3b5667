// Stands in for the Facebook SDK's FacebookSdk: the SDK switches the app's Facebook code reads.
// With no Facebook app id configured, the application id is null.
package com.facebook

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object FacebookSdk {
    @Volatile
    private var debugEnabled = false
    private val executor: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "facebook-sdk").apply { isDaemon = true } }

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled

    @JvmStatic
    fun getApplicationId(): String? = null

    @JvmStatic
    fun getExecutor(): Executor = executor
}
