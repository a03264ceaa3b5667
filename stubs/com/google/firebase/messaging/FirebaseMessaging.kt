// Stands in for Firebase Cloud Messaging's FirebaseMessaging. This host has no Google Play
// services, so a token request fails as it does on such a device; new tokens reach the app only
// through FirebaseMessagingService.onNewToken.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
