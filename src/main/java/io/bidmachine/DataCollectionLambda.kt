/*
 * Holds one of several small deferred jobs, chosen by opcode and run only on invoke: building log
 * text, filling protobuf device or geo builders, creating an AdRenderer, or forwarding a load
 * result. subject and argument are stored as Any? and cast inside each branch. Callers must pass
 * exactly the types that opcode's branch casts to, or invoke throws ClassCastException. Builder
 * branches change the builder they are given and return Unit. Text branches return the message
 * string.
 */
package io.bidmachine

import android.graphics.PointF
import android.location.Location
import android.webkit.ConsoleMessage
import bidmachine.action.ActionLambda
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.iab.utils.PointGenerator
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.rendering.internal.AdRenderer
import io.bidmachine.rendering.internal.controller.AdController
import io.bidmachine.rendering.model.LoadResult
import io.bidmachine.rendering.model.RenderModel
import io.bidmachine.util.AndroidUtils
import io.bidmachine.util.network.NetworkError
import java.io.File

internal class DataCollectionLambda(
    private val opcode: Int,
    private val subject: Any?,
    private val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (opcode) {

        // Builds the same text that AdResponseCacheParamsTask logs after collecting its map.
        0 -> {
            val task = subject as AdResponseCacheParamsTask
            val cacheParams = argument as Map<String, Any?>
            "${task.trackEventType.actionValue}. Collected cache params: ${AndroidUtils.mapToJson(cacheParams)}"
        }

        1 -> {
            val bm2 = subject as BidMachine2
            bm2.networkSettings.ifv?.let { ifv ->
                val bmDeviceBuilder = argument as Device.Builder
                // A blank ifv is skipped, so the builder keeps its current value. If
                // networkSettings.ifv is null, argument is never cast.
                ifv.takeUnless { it.isBlank() }?.let(bmDeviceBuilder::setIfv)
            }
            Unit
        }

        2 -> {
            val pxDeviceBuilder = subject as Context.Device.Builder
            pxDeviceBuilder.setIfa(AdPhaseController.getAdvertisingId(argument as android.content.Context))
            // A null advertisingData counts as false, so lmt is true only when the data exists and
            // reports limited tracking.
            pxDeviceBuilder.setLmt(AdPhaseController.advertisingData?.isLimitAdTrackingEnabled == true)
            Unit
        }

        3 -> {
            val bm2DeviceBuilder = argument as Context.Device.Builder
            val deviceInfo = subject as DeviceInfo

            // A null or blank MCCMNC or carrier leaves that builder field unset. Each field is
            // checked on its own.
            deviceInfo.getPhoneMCCMNC()?.takeUnless { it.isBlank() }?.let(bm2DeviceBuilder::setMccmnc)
            deviceInfo.getPhoneCarrier()?.takeUnless { it.isBlank() }?.let(bm2DeviceBuilder::setCarrier)
            Unit
        }

        4 -> {
            val distribution = subject as PointGenerator
            val normalizedPoint = argument as PointF
            "SimulateClick: distribution=$distribution, normalized=(${normalizedPoint.x}, ${normalizedPoint.y})"
        }

        5 -> {
            val sourceId = subject as String?
            val consoleMessage = argument as ConsoleMessage
            val sourceDescription = sourceId?.takeIf(String::isNotEmpty)?.let { " at $it" }.orEmpty()
            "${consoleMessage.message()}$sourceDescription:${consoleMessage.lineNumber()}"
        }

        // The ContextLambda is invoked each time and its result is cast to Location. A null
        // location leaves the geo builder untouched.
        6 -> {
            // Location part
            ((subject as ContextLambda).invoke() as Location?)?.let { location ->
                val geoBuilder = argument as Context.Geo.Builder
                // Latitude and longitude are narrowed from Double to Float. Accuracy is truncated
                // to Int, so 12.9 becomes 12.
                geoBuilder.setLat(location.latitude.toFloat())
                geoBuilder.setLon(location.longitude.toFloat())
                geoBuilder.setAccur(location.accuracy.toInt())
                geoBuilder.setLastfix(location.time)
            }
            Unit
        }

        7 -> {
            // OUTPUT geo part
            val geoBuilder = argument as Context.Geo.Builder
            // INPUT targeting params
            val location = subject as TargetingParams.Data

            location.city?.let(geoBuilder::setCity)
            location.zip?.let(geoBuilder::setZip)
            // Only lat and lon are set here. Unlike opcode 6, accur and lastfix are left alone.
            location.deviceLocation?.let {
                geoBuilder.setLat(it.latitude.toFloat())
                geoBuilder.setLon(it.longitude.toFloat())
            }
            Unit
        }

        // Returns a new AdRenderer built from the controller's model, context and viewId.value
        // together with the RenderModel in argument.
        8 -> {
            val adController = subject as AdController
            val dispatcher = argument as RenderModel
            AdRenderer(
                adController.model,
                adController.context,
                adController.viewId.value,
                dispatcher
            )
        }

        9 -> {
            val dispatcher = subject as ActionLambda
            val loadedAd = argument as LoadResult
            // Passes the LoadResult straight to the ActionLambda and returns Unit whatever that
            // call returns.
            dispatcher.invoke(loadedAd)
            Unit
        }

        10 -> {
            val file = subject as File
            // argument is used only through string interpolation, so any type or null is accepted
            // here.
            val viewId = argument
            "Hold media file ${file.name}, holder: $viewId"
        }

        else -> {
            // Every opcode outside 0 to 10 lands here, so subject must be a NetworkError and
            // argument a String.
            val message = (subject as NetworkError).cause.message
            val url = argument as String
            "Download failed ($message): $url"
        }
    }
}
