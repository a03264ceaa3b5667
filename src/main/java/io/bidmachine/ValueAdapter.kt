/*
 * Wraps one untyped target and reads it differently per role: as an InitRequestHandle for the
 * init-request callbacks, a ParcelFileDescriptor for opening a FileChannel, a Shader for
 * getShader, and a ValueConverter for the value conversions. Each method casts target without
 * checking, so the constructor must match the methods called. The init callbacks share retry state
 * on the handle's manager: a failure grows a delay and posts the retry runnable, while a success
 * resets the delay and cancels the retry. The companion builds and posts an SDK event when the
 * event configuration allows it.
 */
package io.bidmachine

import android.graphics.Shader
import android.os.ParcelFileDescriptor
import com.explorestack.protobuf.Struct
import files.FileUtils
import app.ads.util.BidHelpers
import io.bidmachine.ads.networks.gam.versions.v21_0_0.ValueConverter
import io.bidmachine.core.CoreHandlers
import io.bidmachine.core.CoreLogger
import io.bidmachine.core.RequestCallback
import io.bidmachine.core.RequestMethod
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.analytics.events.SDKEvent
import io.bidmachine.util.gradient.ShaderProvider
import io.bidmachine.utils.SdkError
import java.io.File
import java.io.IOException
import java.nio.channels.FileChannel

class ValueAdapter : RequestCallback, ShaderProvider, org.chromium.net.IIILLlIi1IilI_2 {
    
    @JvmField
    var target: Any? = null
    
    constructor(value: Any?) {
        target = value
    }
    
    constructor(value: AdExtension.EventConfiguration?) {
        // The default instance carries no configuration
        target = if (value === AdExtension.EventConfiguration.getDefaultInstance())
        null
        else
        value
    }
    
    constructor(value: Shader) {
        target = value
    }
    
    /**
     * Leaves target null; afterwards only toStringValue given a null value avoids a failing cast.
     */
    constructor()
    
    /**
     * Backoff advances only when the manager has no pending requests. A non-positive delay starts
     * at INITIAL_RETRY_DELAY; otherwise a delay D becomes 2D, clamped to MAX_RETRY_DELAY once 2D
     * reaches it. With pending requests the delay stays 0, the listener is not told, and the retry
     * is posted at once.
     */
    override fun onError(o: Any?) {
        val error = o as SdkError?
        val controller = (target as InitRequestHandle).manager
        var delay = 0L
        
        if (controller.pendingRequests.isEmpty()) {
            val previousDelay = controller.retryDelay
            if (previousDelay <= 0L) {
                controller.retryDelay = InitializationManager.INITIAL_RETRY_DELAY
            } else {
                // Double the delay, capped at the maximum
                val doubled = previousDelay * 2L
                controller.retryDelay = doubled
                val maxDelay = InitializationManager.MAX_RETRY_DELAY
                if (doubled >= maxDelay) {
                    controller.retryDelay = maxDelay
                }
            }
            val nextDelay = controller.retryDelay
            delay = nextDelay
            CoreLogger.log { "Init request failed, retry in $nextDelay ms" }
            controller.listener?.onError(error)
        }
        
        val handler = CoreHandlers.handler
        // The retry runnable is posted in both branches, and the InitLoading event is finished
        // with the error either way.
        handler.postDelayed(controller.retryRunnable, delay)
        controller.tracker.eventFinish(TrackEventType.InitLoading, null, null, error)
    }
    
    override fun onSuccess(o: Any?) {
        val response = o as InitResponse?
        val controller = (target as InitRequestHandle).manager
        // Resetting to 0 makes the next failure start again from INITIAL_RETRY_DELAY.
        controller.retryDelay = 0L
        
        val handler = CoreHandlers.handler
        // Cancels any retry still queued by onError.
        handler.removeCallbacks(controller.retryRunnable)
        
        controller.listener?.onSuccess(response)
        
        controller.tracker.eventFinish(TrackEventType.InitLoading, null, null, null)
        
        val context = controller.startupStore.context
        // Failures while creating the startup directory or passing it to FileUtils.cleanUp are
        // swallowed and do not reach the caller.
        runCatching {
            val file = File(context.filesDir, "bm/quality/startup")
            file.mkdirs()
            FileUtils.cleanUp(file)
        }
    }
    
    @Throws(IOException::class)
    override fun i1lLLiILI(): FileChannel {
        val fd = target as ParcelFileDescriptor
        val size = fd.statSize 
        if (size == -1L) {
            fd.close()
            throw IllegalArgumentException("Not a file: $fd")
        }
        
        val input = ParcelFileDescriptor.AutoCloseInputStream(fd)
        return input.channel 
    }
    
    /**
     * The flag is unused; the same wrapped shader comes back every time.
     */
    override fun getShader(ignored: Boolean): Shader {
        return target as Shader 
    }
    
    /**
     * Null maps to null. The converter is tried first, then toString, whose exceptions are logged
     * and turned into null.
     */
    fun toStringValue(value: Any?): String? {
        if (value == null) 
        return null 
        
        val interp = target as ValueConverter 
        val result = interp.asString(value) 
        
        if (result != null) {
            return result 
        }
        
        try {
            return value.toString() 
        } catch (e: Exception) {
            CoreLogger.logError(e) 
            return null 
        }
    }

    /**
     * Tries asFloat, then asInt widened to Float, then parsing the string form. A value both
     * converters reject whose string is "2.5" yields 2.5f; text that does not parse is logged and
     * gives null.
     */
    fun toFloat(value: Any?): Float? {
        val interp = target as ValueConverter 
        if (value == null) {
            return null 
        }
        
        val result = interp.asFloat(value) 
        if (result != null) {
            return result 
        }
        
        val l = interp.asInt(value) 
        if (l != null) {
            return l.toFloat() 
        }
        
        val s = toStringValue(value) 
        if (s != null) {
            try {
                return s.toFloat() 
            } catch (e: Exception) {
                CoreLogger.logError(e) 
                return null 
            }
        }
        
        return null 
    }

    companion object {
        
        /**
         * Returns false without sending when config is null, the action is not in its actions
         * list, the URL is null or empty, or anything throws. True means request() returned
         * without throwing.
         */
        @JvmStatic
        fun sendSdkEvent(
            config: AdExtension.EventConfiguration?, 
            action: Int, 
            isBillable: Boolean, 
            startTime: Long, 
            finishTime: Long, 
            adsType: AdsType?, 
            networkName: String?, 
            price: Double?, 
            customParams: Struct?, 
            error: SdkError?
        ): Boolean {
            try {
                if (config == null) 
                return false 
                
                if (!config.actionsList.contains(action)) 
                return false 
                
                val url = config.url 
                if (url.isNullOrEmpty()) 
                return false 
                
                if (error == null) {
                    CoreLogger.log { "Send SDK event (action - $action)" }
                } else {
                    CoreLogger.log { "Send SDK event (action - $action, error - $error)" }
                }
                
                val sdkEvent = SDKEvent.newBuilder()
                    .setAction(action)
                    .setBillable(isBillable)
                    .setContext(config.context)
                    .setStartTime(TimeUtils.toTimestamp(startTime))
                    .setFinishTime(TimeUtils.toTimestamp(finishTime))
                
                // Ad type and network are normalized with BidHelpers before being set; an empty
                // network name is skipped like a null one.
                if (adsType != null) {
                    sdkEvent.setAdType(
                        BidHelpers.normalize(adsType.name)
                    ) 
                }
                
                if (!networkName.isNullOrEmpty()) {
                    sdkEvent.setNetwork(
                        BidHelpers.normalize(networkName) 
                    ) 
                }
                
                if (price != null) {
                    sdkEvent.setPrice(price) 
                }
                
                if (customParams != null) {
                    sdkEvent.setCustomParams(customParams) 
                }
                
                // The SdkError's code and description fill the error data; its reason, when
                // present, is attached as a second data block.
                if (error != null) {
                    val errorEvent = io.bidmachine.protobuf.sdk.Error.newBuilder()
                    
                    val errorData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                        .setCode(error.code)
                        .setDescription(error.description) 
                        .build()
                    
                    errorEvent.setError(errorData) 
                    
                    val reason = error.reason 
                    
                    if (reason != null) {
                        val reasonData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                            .setCode(reason.code)
                            .setDescription(reason.description) 
                            .build()
                        errorEvent.setReason(reasonData) 
                    }
                    
                    sdkEvent.setError(errorEvent) 
                }
                
                // Posts the built event to the configured URL, with ApiEventDataBinder binding the
                // body.
                ApiRequest.Builder<SDKEvent>()
                    .url(url)
                    .setMethod(RequestMethod.Post)
                    .setDataBinder(ApiRequest.ApiEventDataBinder()) 
                    .setRequestData(sdkEvent.build())
                    .request() 
                return true 
                
            } catch (t: Throwable) {
                CoreLogger.logError(t) 
            }
            return false 
        }
    }
}
