// Stands in for Firebase Remote Config's FirebaseRemoteConfigValue: a parameter's value and where
// it came from.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asBoolean(): Boolean
    fun getSource(): Int
}
