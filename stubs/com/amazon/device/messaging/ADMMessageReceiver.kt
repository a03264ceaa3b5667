// Stands in for Amazon Device Messaging's ADMMessageReceiver: takes the ADM broadcasts and hands
// them to the app's job handler when one is registered, else to its legacy handler service.
package com.amazon.device.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class ADMMessageReceiver(private val handlerClass: Class<out ADMMessageHandlerBase>) : BroadcastReceiver() {
    private var jobServiceClass: Class<out ADMMessageHandlerJobBase>? = null
    private var jobId = 0

    fun registerJobServiceClass(jobServiceClass: Class<out ADMMessageHandlerJobBase>, jobId: Int) {
        this.jobServiceClass = jobServiceClass
        this.jobId = jobId
    }

    override fun onReceive(context: Context, intent: Intent) {
        val jobClass = jobServiceClass
        if (jobClass != null) {
            jobClass.getDeclaredConstructor().newInstance().handle(context, intent)
        } else {
            context.startService(Intent(intent).setClass(context, handlerClass))
        }
    }
}
