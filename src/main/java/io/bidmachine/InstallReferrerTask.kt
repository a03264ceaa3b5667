/*
 * Reads the install referrer from the client, converts the details to install info and, when any
 * field carries a value, keeps the info in the provider and writes it to storage. owner.target
 * must hold the client, the provider and the context. Only mode 0 reads anything; other modes just
 * end the connection.
 */
package io.bidmachine

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import io.bidmachine.core.CoreLogger
import io.bidmachine.internal.Task
import io.bidmachine.util.StorageUtils
import referrer.ReferrerCallback
import storage.StorageHelper
import veldaRix.MultiTaskHandler

class InstallReferrerTask(
    @JvmField val owner: ReferrerCallback,
    @JvmField val mode: Int
) : Task {
    
    override fun run() {
        val mainMapSoaped = owner.target as MultiTaskHandler 
        val client = mainMapSoaped.client as InstallReferrerClient 
        val provider = mainMapSoaped.provider as InstallInfoProvider 
        
        // Failures while reading or storing are logged and swallowed, so the connection is still
        // ended below.
        try {
            if (mode == 0) {
                val details = client.installReferrer 
                val info = provider.toInstallInfo(details) 
                
                // Referrer data without any value is not stored
                val isEmpty = info.installReferrer == null && 
                    info.installVersion == null && 
                    (info.referrerClickTimestamp == null || info.referrerClickTimestamp == 0L) && 
                    (info.installBeginTimestamp == null || info.installBeginTimestamp == 0L) && 
                    (info.referrerClickServerTimestamp == null || info.referrerClickServerTimestamp == 0L) && 
                    (info.installBeginServerTimestamp == null || info.installBeginServerTimestamp == 0L) && 
                    info.googlePlayInstant == null
                
                // A zero timestamp counts as absent just like null, so info holding only zero
                // timestamps is dropped.
                if (!isEmpty) {
                    provider.installInfo = info 
                    StorageUtils.update(
                        StorageHelper.getStorage(mainMapSoaped.context as Context),
                        StorageAction(info, 1)
                    )
                }
            }
        } catch (t: Throwable) {
            CoreLogger.logError(t)
        }
        
        // Runs for every mode and after caught errors, but the casts above sit outside the try, so
        // a wrong type there skips it.
        client.endConnection() 
    }
}
