// Stands in for SafeDK's DexBridge, the hook SafeDK weaves into Application.onCreate. SafeDK only
// watches the ad SDKs; here the hook just notes that the app class started.
package com.safedk.android.internal

import android.content.Context
import android.util.Log

object DexBridge {
    @JvmStatic
    fun appClassOnCreateBefore(context: Context) {
        Log.d("SafeDK", "app class onCreate: ${context.packageName}")
    }
}
