// Stands in for Firebase Remote Config's RemoteConfigComponent: holds the default app's
// FirebaseRemoteConfig.
package com.google.firebase.remoteconfig

class RemoteConfigComponent {
    private val defaultConfig by lazy { FirebaseRemoteConfig() }

    fun getDefault(): FirebaseRemoteConfig = defaultConfig
}
