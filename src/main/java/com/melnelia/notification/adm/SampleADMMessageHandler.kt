/*
 * Handles ADM callbacks through the intent-service style base class. Registration and
 * unregistration events forward the id to RegistrationClient with the application context. Each
 * message that has extras goes through a signature computation and then AdmNotificationHandler
 * shows it as a notification. The subscription and error callbacks do nothing.
 */
package com.melnelia.notification.adm

import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import com.amazon.device.messaging.ADMMessageHandlerBase

import app.net.registration.AdmNotificationHandler
import app.net.registration.RegistrationClient

import resources.R

@Keep
class SampleADMMessageHandler : ADMMessageHandlerBase {
    companion object {
        private val TAG = "ADMSampleIntentBase"
    }

    /**
     * The no-argument constructor names the handler after this class itself.
     */
    constructor() : super(SampleADMMessageHandler::class.java.name)

    constructor(className: String?) : super(className)

    /**
     * Puts every extra except the MD5 and the consolidation key into a map, storing null values as
     * empty strings, and hashes it with computeSignature. The comparison result does not change
     * what onMessage does next. The extras must carry adm_message_md5, or the !! throws before the
     * notification is shown.
     */
    private fun verifyMD5Checksum(extras: Bundle) {
        val consolidationKey = this.getString(R.string.json_data_consolidation_key)
        val data = HashMap<String, String>()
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

    override fun onRegistered(registrationId: String) {
        RegistrationClient().register(applicationContext, registrationId)
    }

    override fun onUnregistered(registrationId: String) {
        RegistrationClient().unregister(applicationContext, registrationId)
    }

    override fun onRegistrationError(string: String) {
    }

    override fun onMessage(intent: Intent) {
        // Intents without extras are dropped and show no notification.
        val extras = intent.extras ?: return
        verifyMD5Checksum(extras)
        AdmNotificationHandler.showNotification(this, extras)
    }

    override fun onSubscribe(topic: String) {
    }

    override fun onUnsubscribe(topic: String) {
    }

    override fun onSubscribeError(topic: String, errorId: String) {
    }

    override fun onUnsubscribeError(topic: String, errorId: String) {
    }
}
