/*
 * Job-based counterpart of SampleADMMessageHandler. It does the same registration forwarding,
 * signature computation and notification display, but each callback takes its Context as a
 * parameter. SampleADMMessageReceiver registers it only when AdmNotificationHandler.enabled is
 * true.
 */
package com.melnelia.notification.adm

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import com.amazon.device.messaging.ADMMessageHandlerJobBase

import app.net.registration.AdmNotificationHandler
import app.net.registration.RegistrationClient

import resources.R

@Keep
class SampleADMMessageHandlerJobBase : ADMMessageHandlerJobBase() {
    companion object {
        private val TAG = "ADMSampleJobBase"
    }

    private fun verifyMD5Checksum(context: Context, extras: Bundle) {
        // Resources are read through the Context that the callback passes in.
        val consolidationKey = context.getString(R.string.json_data_consolidation_key)
        val data = HashMap<String, String>()
        // Each extra except the MD5 and the consolidation key goes into the map, and a missing or
        // non-string value becomes an empty string. For example, extras {title=Hi,
        // adm_message_md5=X} give the map {title=Hi}.
        for (key in extras.keySet()) {
            if (("adm_message_md5" == key) || consolidationKey == key) continue
            var value = extras.getString(key)
            if (value == null) value = ""
            data.put(key, value)
        }

        // Compute the signature
        val sig: String = AdmNotificationHandler.computeSignature(data)
        // Obtain the MD5 from the transport layer
        val originalSig: String = extras.getString("adm_message_md5")!!
        // Compare the signature with the MD5
        if (originalSig.trim { it <= ' ' } != sig.trim { it <= ' ' }) {
            // A mismatch is ignored
        }
    }

    override fun onRegistered(context: Context, registrationId: String) {
        RegistrationClient().register(context.applicationContext, registrationId)
    }

    override fun onUnregistered(context: Context, registrationId: String) {
        RegistrationClient().unregister(context.applicationContext, registrationId)
    }

    override fun onRegistrationError(context: Context, string: String) {
    }

    override fun onMessage(context: Context, intent: Intent) {
        // Messages with no extras are ignored.
        val extras = intent.extras ?: return
        verifyMD5Checksum(context, extras)
        AdmNotificationHandler.showNotification(context, extras)
    }

    override fun onSubscribe(context: Context, topic: String) {
    }

    override fun onUnsubscribe(context: Context, topic: String) {
    }

    override fun onSubscribeError(context: Context, topic: String, errorId: String) {
    }

    override fun onUnsubscribeError(context: Context, topic: String, errorId: String) {
    }
}
