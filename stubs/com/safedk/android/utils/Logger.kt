// Stands in for SafeDK's Logger: debug lines go to android.util.Log under the tag "SafeDK".
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
