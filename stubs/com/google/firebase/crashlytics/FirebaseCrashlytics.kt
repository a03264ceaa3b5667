// Stands in for Firebase Crashlytics: keeps the user id that crash reports would carry and writes
// it to the log; there is no crash report service to send to.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    @Volatile
    var userId: String? = null
        private set

    fun setUserId(identifier: String) {
        userId = identifier
        Log.d("FirebaseCrashlytics", "user id $identifier")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
