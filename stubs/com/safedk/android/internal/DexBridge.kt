// Stands in for SafeDK's DexBridge (the ad-SDK monitoring hook called at Application start): there
// is no SDK to watch here, so the hook only notes that the application has started.
package com.safedk.android.internal

import android.content.Context

object DexBridge {
    @Volatile
    var appStarted = false
        private set

    @JvmStatic
    fun appClassOnCreateBefore(context: Context) {
        appStarted = true
    }
}
