// Stands in for Firebase common's FirebaseApp: the default app, whose component the app asks for
// is Remote Config's (RemoteConfigComponent).
package com.google.firebase

import com.google.firebase.remoteconfig.RemoteConfigComponent

class FirebaseApp private constructor() {
    private val remoteConfigComponent by lazy { RemoteConfigComponent() }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(anInterface: Class<T>): T = when (anInterface) {
        RemoteConfigComponent::class.java -> remoteConfigComponent as T
        else -> throw IllegalArgumentException("No component for $anInterface")
    }

    companion object {
        private var defaultApp = FirebaseApp()

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp

        /** As the SDK's: forgets the default app, so the next start gets a new one (a new process's). */
        @JvmStatic
        fun clearInstancesForTest() {
            defaultApp = FirebaseApp()
        }
    }
}
