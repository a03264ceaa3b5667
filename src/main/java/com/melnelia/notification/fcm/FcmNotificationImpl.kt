/*
 * Provides push through Firebase Cloud Messaging: init registers a fallback notification channel,
 * and getToken fetches the registration token asynchronously, caches it, then passes it to the
 * caller.
 */
package com.melnelia.notification.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.messaging.FirebaseMessaging
import com.melnelia.framework.AppHolder
import push.PushTokenProvider
import app.data.prefs.AppsFlyerPrefs

@Keep
class FcmNotificationImpl : PushTokenProvider {

    override fun init() {
        createNotificationChannel(AppHolder.appContext)
    }

    override fun getToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed fetch reports null and leaves any previously cached token untouched.
                callback(null)
                return@addOnCompleteListener
            }
            // onNewToken writes the same key, so the cache holds whichever token arrived last.
            AppsFlyerPrefs.COMMON.putString("fcm_token", task.result)
            callback(task.result)
        }
    }

    private fun createNotificationChannel(context: Context) {
        (NotificationChannel(
            "fcm_fallback_notification_channel",
            "Misc",
            NotificationManager.IMPORTANCE_DEFAULT
        )).let {
            // Creating a channel with an existing ID adds no second channel, so repeated init
            // calls are fine.
            context.getSystemService(NotificationManager::class.java)!!
                .createNotificationChannel(it)
        }
    }
}
