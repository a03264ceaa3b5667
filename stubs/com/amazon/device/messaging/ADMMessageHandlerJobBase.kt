// Stands in for Amazon Device Messaging's ADMMessageHandlerJobBase: the job-based handler that
// turns one ADM intent into the matching callback.
package com.amazon.device.messaging

import android.content.Context
import android.content.Intent

abstract class ADMMessageHandlerJobBase {

    protected abstract fun onMessage(context: Context, intent: Intent)
    protected abstract fun onRegistrationError(context: Context, string: String)
    protected abstract fun onRegistered(context: Context, registrationId: String)
    protected abstract fun onUnregistered(context: Context, registrationId: String)
    protected open fun onSubscribe(context: Context, topic: String) {}
    protected open fun onUnsubscribe(context: Context, topic: String) {}
    protected open fun onSubscribeError(context: Context, topic: String, errorId: String) {}
    protected open fun onUnsubscribeError(context: Context, topic: String, errorId: String) {}

    fun handle(context: Context, intent: Intent) {
        when (intent.action) {
            ADM.ACTION_RECEIVE -> onMessage(context, intent)
            ADM.ACTION_REGISTRATION -> {
                intent.getStringExtra(ADM.EXTRA_ERROR)?.let { onRegistrationError(context, it); return }
                intent.getStringExtra(ADM.EXTRA_UNREGISTERED)?.let { onUnregistered(context, it); return }
                intent.getStringExtra(ADM.EXTRA_REGISTRATION_ID)?.let { onRegistered(context, it) }
            }
        }
    }
}
