/*
 * Handles incoming FCM messages and token refreshes. Flagged notification extras are dispatched
 * through MessageDispatcher, the data payload may open a level deeplink, and new tokens are cached
 * and passed on to analytics.
 */
package com.melnelia.notification.fcm

import analytics.stats.PaintAnalytics
import app.bridge.ConversionUtils
import app.colordata.DeepLinkSource
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.colors.deeplink.DeeplinkManager
import drawable.MessageData
import drawable.MessageDispatcher
import app.data.prefs.AppsFlyerPrefs
import java.util.HashMap
import java.util.concurrent.Executors

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        message.toIntent().let {
            it.extras
        }?.also {
            // also accept the long "gcm.notification." form of the key
            if ("1" == it.getString("gcm.n.e") || "1" == it.getString(
                    if ("gcm.n.e".startsWith("gcm.n.")) "gcm.n.e".replace(
                        "gcm.n.",
                        "gcm.notification."
                    ) else "gcm.n.e"
                )
            ) {
                // Each message gets its own executor. Shutdown in finally lets queued work finish
                // but keeps the thread from outliving the call, even when dispatch throws.
                MessageData(it).let { messageData ->
                    Executors.newSingleThreadExecutor(
                        NamedThreadFactory("Firebase-Messaging-Network-Io")
                    ).let { executor ->
                        try {
                            MessageDispatcher(this, messageData, executor).dispatch()
                        } finally {
                            executor.shutdown()
                        }
                    }
                }
            }
        }

        message.data.let {
            HashMap(it)
        }.also {
            // sharedHandler is set only by Application's main-process setup. Without it the chain
            // yields null and no deeplink is handled.
            if (ConversionUtils.sharedHandler != null) {
                it["action"] as? String
            } else {
                null
            }?.also { s ->
                (it["detail"] as? String)?.let { detail ->
                    if (s == "level") {
                        // For data {action=level, detail=abc}, this calls handleDeeplink("abc",
                        // false, Message) and returns. A missing or non-string detail skips the
                        // call.
                        DeeplinkManager.handleDeeplink(
                            detail,
                            false,
                            DeepLinkSource.Message
                        )
                        return
                    }
                    s == "story_detail"
                }
            } ?: return
        }
    }

    override fun onNewToken(token: String) {
        AppsFlyerPrefs.COMMON.putString("fcm_token", token)
        // The prefs copy is always written, but analytics gets the token only after main-process
        // setup and once reporting has happened.
        if (ConversionUtils.sharedHandler != null && PaintAnalytics.hasReported) {
            PaintAnalytics.setFcmToken(token)
        }
    }
}
