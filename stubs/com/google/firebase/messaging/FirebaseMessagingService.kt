// Stands in for Firebase Cloud Messaging's FirebaseMessagingService: takes the intents the host
// delivers (a message, or a new registration token) and hands them to the app's overrides.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_NEW_TOKEN -> intent.getStringExtra("token")?.let { onNewToken(it) }
            ACTION_RECEIVE, ACTION_MESSAGING_EVENT -> {
                val type = intent.getStringExtra("message_type")
                if (type == null || type == "gcm") onMessageReceived(RemoteMessage(intent.extras ?: android.os.Bundle()))
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
