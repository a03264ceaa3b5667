// Stands in for SafeDK's Logger: writes the SafeDK trace lines to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String): Int = Log.d("SafeDK", message)
}
