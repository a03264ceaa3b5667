// Stands in for Firebase Installations' FirebaseInstallations (the installation auth token that
// A/B Testing's test devices are named by). This host has no Firebase backend to register with, so
// a token request fails as it does offline.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseInstallations private constructor() {

    fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> =
        Tasks.forException(IOException("Firebase Installations Service is unavailable"))

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}

/** The token a successful request gives. */
abstract class InstallationTokenResult {
    abstract val token: String
}
