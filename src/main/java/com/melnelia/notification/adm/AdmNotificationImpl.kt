/*
 * Supplies push tokens through ADM, Amazon's device messaging client. init creates a notification
 * channel on the application context and then registers. An existing registration id goes straight
 * to RegistrationClient. Otherwise ADM registration is started, and the id arrives later in the
 * message handlers' onRegistered. The ADM instance is created on first use and kept for later
 * calls, and exceptions from it are swallowed.
 */
package com.melnelia.notification.adm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.annotation.Keep

import com.amazon.device.messaging.ADM

import push.PushTokenProvider

import app.net.registration.RegistrationClient

import com.melnelia.framework.AppHolder

@Keep
class AdmNotificationImpl : PushTokenProvider {

    private var adm: ADM? = null
    private var context: Context? = null

    private fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            "amazon_notification_channel",
            "Notification Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
    }

    private fun register(context: Context) {
        try {
            // Reuses the cached ADM instance; when isSupported is false, registration does
            // nothing.
            this.adm = this.adm ?: ADM(context)
            if (this.adm!!.isSupported) {
                if (adm!!.registrationId == null) {
                    adm!!.startRegister()
                } else {
                    RegistrationClient().register(context.applicationContext, adm!!.registrationId)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun unregister(context: Context) {
        try {
            this.adm = this.adm ?: ADM(context)
            if (this.adm!!.isSupported) {
                // Unregistering is started only when a registration id exists.
                if (adm!!.registrationId != null) {
                    adm!!.startUnregister()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getToken(callback: (String?) -> Unit) {
        try {
            this.adm = this.adm ?: ADM(context)
            // The callback receives null while no registration id exists, and it is not called at
            // all if an exception is thrown.
            callback(this.adm!!.registrationId)
        } catch (e: Exception) {
        }
    }

    override fun init() {
        var appContext = AppHolder.application
        createNotificationChannel(appContext)
        register(appContext)
    }
}
