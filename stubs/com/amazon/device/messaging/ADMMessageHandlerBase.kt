// Stands in for Amazon Device Messaging's ADMMessageHandlerBase: the legacy intent service that
// turns one ADM intent into the matching callback.
package com.amazon.device.messaging

import android.app.IntentService
import android.content.Intent

@Suppress("DEPRECATION")
abstract class ADMMessageHandlerBase(name: String?) : IntentService(name) {

    protected abstract fun onMessage(intent: Intent)
    protected abstract fun onRegistrationError(string: String)
    protected abstract fun onRegistered(registrationId: String)
    protected abstract fun onUnregistered(registrationId: String)
    protected open fun onSubscribe(topic: String) {}
    protected open fun onUnsubscribe(topic: String) {}
    protected open fun onSubscribeError(topic: String, errorId: String) {}
    protected open fun onUnsubscribeError(topic: String, errorId: String) {}

    override fun onHandleIntent(intent: Intent?) {
        intent ?: return
        when (intent.action) {
            ADM.ACTION_RECEIVE -> onMessage(intent)
            ADM.ACTION_REGISTRATION -> {
                intent.getStringExtra(ADM.EXTRA_ERROR)?.let { onRegistrationError(it); return }
                intent.getStringExtra(ADM.EXTRA_UNREGISTERED)?.let { onUnregistered(it); return }
                intent.getStringExtra(ADM.EXTRA_REGISTRATION_ID)?.let { onRegistered(it) }
            }
        }
    }
}
