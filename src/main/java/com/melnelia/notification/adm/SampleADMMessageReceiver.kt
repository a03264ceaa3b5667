/*
 * Receives ADM broadcasts for SampleADMMessageHandler and, when AdmNotificationHandler.enabled is
 * true at construction, registers the job-based handler under job id 1324124.
 */
package com.melnelia.notification.adm

import androidx.annotation.Keep

import com.amazon.device.messaging.ADMMessageReceiver

import app.net.registration.AdmNotificationHandler

@Keep
class SampleADMMessageReceiver : ADMMessageReceiver(SampleADMMessageHandler::class.java) {
    init {
        if (AdmNotificationHandler.enabled) {
            registerJobServiceClass(SampleADMMessageHandlerJobBase::class.java, 1324124)
        }
    }
}
