/*
 * Fills protobuf device builders from system queries and a DeviceInfo snapshot, using three
 * collectors that run as Function0<Unit>. DeviceSignalsCollector writes plain values into a
 * Device.Builder. The other two pass each value through a method of i1iL1ILlll1lL_2, then the
 * SignalEncoder, then toProto, before setting it on MaskedSignals. The collectors keep no state of
 * their own and only mutate the builders handed to them, so those builders should be built only
 * after invoke returns.
 */
package io.bidmachine

import android.content.Context
import android.os.SystemClock

import com.explorestack.protobuf.StringValue

import iLllIi1LIi.AdDataMapper

import io.bidmachine.internal.SignalEncoder
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.utils.HeadsetUtils

import signalproto.toProto

class DeviceSignalsCollector(
    private val context: Context,
    private val builder: Device.Builder,
    private val auxiliary: ServerReporter,
    private val deviceInfo: DeviceInfo
) : Function0<Unit> {

    /**
     * Every field here is optional. A lookup that yields null, empty or blank leaves its builder
     * field untouched, so any value set earlier stays rather than being cleared.
     */
    override fun invoke() {

            val info = deviceInfo

            val set = AdDataMapper.getInputLanguageSet(context)
            if (set.isNotEmpty()) {
                builder.addAllInputlanguage(set)
            }

            AdDataMapper.getBatteryLevel(context)?.let {
                builder.batterylevel = it.toFloat()
            }

            val deviceName = AdDataMapper.getDeviceName(context)
            if (!deviceName.isNullOrBlank()) {
                builder.devicename = deviceName
            }

            AdDataMapper.getScreenBrightness(context)?.let {
                builder.screenbright = it.toFloat()
            }

            // Three clocks are recorded: wall time, milliseconds since boot from elapsedRealtime
            // (which counts deep sleep too), and a boot time obtained from the ServerReporter.
            builder.time = System.currentTimeMillis()
            builder.lastbootup = SystemClock.elapsedRealtime()
            builder.lastbootupV2 = auxiliary.getBootTimeMillis(context)

            // Only the first reported headset name is kept, and a null or empty list leaves
            // headsetname unset.
            HeadsetUtils.getHeadsetNames(context)
                ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull()
                ?.let {
                    builder.headsetname = it
                }


            // Disk sizes stay in the megabytes DeviceInfo reports, and memory stays in bytes;
            // toLong changes only the numeric type and drops any fractional part.
            info.availableDiskSpaceInMB?.let {
                builder.diskspace = it.toLong()
            }
            info.totalDiskSpaceInMB?.let {
                builder.totaldisk = it.toLong()
            }

            info.ram.totalMemBytes?.let {
                builder.totalmem = it.toLong()
            }
            info.ram.freeMemBytes?.let {
                builder.freemem = it.toLong()
            }

            info.cpu.name?.takeIf { it.isNotEmpty() }?.let {
                builder.cpuname = it
            }

            info.cpu.vendor?.takeIf { it.isNotEmpty() }?.let {
                builder.cpuvendor = it
            }

            info.gpu.name?.takeIf { it.isNotEmpty() }?.let {
                builder.gpuname = it
            }

            info.gpu.vendor?.takeIf { it.isNotEmpty() }?.let {
                builder.gpuvendor = it
            }

            // The carrier is wrapped in a StringValue, so on the wire an unset carrier differs
            // from an empty string.
            info.simCarrier
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    builder.simCarrier = StringValue.of(it)
                }

            // The volume goes into a freshly built AudioContext, which replaces any AudioContext
            // already on the builder.
            info.audio.getVolumeLevel(context)
                ?.let {
                    builder.audioContext = com.explorestack.protobuf.adcom.Context.Device.AudioContext.newBuilder()
                        .setVolumelevel(it.toFloat())
                        .build()
                }
    }
}

class DeviceMaskedSignalsCollector(
    private val context: Context,
    private val builder: MaskedSignals.Builder,
    private val deviceInfo: DeviceInfo,
    private val encoder: SignalEncoder
) : Function0<Unit> {

    /**
     * pxratio, ppi and model are written on every run, while hwv and ua are written only when
     * present, and a blank user agent is skipped.
     */
    override fun invoke() {
        builder.pxratio = encoder.invoke(i1iL1ILlll1lL_2.i1i1I11iii1(deviceInfo.screenDensity)).toProto()
        builder.ppi = encoder.invoke(i1iL1ILlll1lL_2.Il1iIlL1L(deviceInfo.screenDpi)).toProto()
        builder.model = encoder.invoke(i1iL1ILlll1lL_2.il1I1IlL11(deviceInfo.model)).toProto()

        deviceInfo.hwv?.let {
            builder.hwv = encoder.invoke(i1iL1ILlll1lL_2.il1I1IlL11(it)).toProto()
        }

        UserAgentManager.getUserAgent(context)?.let { userAgent ->
            if (userAgent.isNotBlank()) {
                builder.ua = encoder.invoke(i1iL1ILlll1lL_2.il1I1IlL11(userAgent)).toProto()
            }
        }
    }
}

/**
 * Splits the advertising identity between two builders: the adcom Device builder gets a constant
 * ifa, while the masked builder receives the encoded id and the encoded limit-tracking flag.
 */
class DeviceSignaturesCollector(
    private val context: Context,
    private val builder: com.explorestack.protobuf.adcom.Context.Device.Builder,
    private val maskedBuilder: MaskedSignals.Builder,
    private val encoder: SignalEncoder
) : Function0<Unit> {

    override fun invoke() {
        // The plain ifa is always zeroed; the real advertising id only goes into the masked signals
        builder.ifa = "00000000-0000-0000-0000-000000000000"

        val ifa = AdPhaseController.getAdvertisingId(context)
        maskedBuilder.ifa = encoder.invoke(i1iL1ILlll1lL_2.il1I1IlL11(ifa)).toProto()

        // Limited tracking counts as 1 only when advertising data exists and its flag is true, so
        // missing advertising data reports 0.
        val lmt = if (AdPhaseController.advertisingData?.isLimitAdTrackingEnabled == true) 1 else 0
        maskedBuilder.lmt = encoder.invoke(i1iL1ILlll1lL_2.Il1iIlL1L(lmt)).toProto()
    }
}
