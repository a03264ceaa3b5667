/*
 * Populates a MaskedSignals builder in place with device signals such as input languages, battery,
 * clock readings, disk, memory, CPU, GPU, SIM carrier and volume. Most values pass through an
 * i1iL1ILlll1lL_2 call, then SignalEncoder.encode, then ProtoValueEncoder.encode, before being
 * assigned to a builder field. A null optional value, or a string that is empty (for some fields
 * also blank), leaves its field untouched, so the builder keeps whatever it held before. The time
 * fields are the only ones set on every call.
 */
package io.bidmachine

import android.content.Context
import android.os.SystemClock
import io.bidmachine.DeviceSettingsHelper
import io.bidmachine.ProtoValueEncoder
import io.bidmachine.internal.SignalEncoder
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.utils.HeadsetUtils
import java.nio.charset.StandardCharsets

internal class DeviceSignalsCollector2(
        private val context: Context,
        private val signalsBuilder: MaskedSignals.Builder,
        private val bytesEncoder: SignalEncoder,
        private val uptimeSource: BidMachine2,
        private val deviceInfo: DeviceInfo
) : Function0<Unit> {

    override fun invoke() {
        val languages = DeviceSettingsHelper.getInputLanguageSet(context)
        // An empty language set leaves inputlanguage unset; unlike the other text fields, the
        // helper result's toString() is encoded straight to UTF-8 bytes instead of going through
        // il1I1IlL11.
        if (!languages.isEmpty()) {
            val languagesStr = i1iL1ILlll1lL_2.iiIliILiIL(languages).toString()
            val byteString = bytesEncoder.encode(languagesStr.toByteArray(StandardCharsets.UTF_8))
            signalsBuilder.inputlanguage = ProtoValueEncoder.encode(byteString)
        }
        val batteryLevel = DeviceSettingsHelper.getBatteryLevel(context)
        if (batteryLevel != null) {
            // Battery level is converted to Float before encoding, the same path used for screen
            // brightness and volume.
            val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.i1i1I11iii1(batteryLevel.toFloat()))
            signalsBuilder.batterylevel = ProtoValueEncoder.encode(byteString)
        }
        val deviceName = DeviceSettingsHelper.getDeviceName(context)
        if (deviceName != null) {
            // Both null and blank names are skipped, so a name made only of whitespace is not
            // sent.
            if (!deviceName.isBlank()) {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(deviceName))
                signalsBuilder.devicename = ProtoValueEncoder.encode(byteString)
            }
        }
        val screenBrightness = DeviceSettingsHelper.getScreenBrightness(context)
        if (screenBrightness != null) {
            val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.i1i1I11iii1(screenBrightness.toFloat()))
            signalsBuilder.screenbright = ProtoValueEncoder.encode(byteString)
        }
        // Three time signals are always written: wall-clock time, milliseconds since boot from
        // elapsedRealtime, and the boot time reported by uptimeSource; all three share the Long
        // encoding path.
        val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(System.currentTimeMillis()))
        signalsBuilder.time = ProtoValueEncoder.encode(byteString)
        val byteString1 = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(SystemClock.elapsedRealtime()))
        signalsBuilder.lastbootup = ProtoValueEncoder.encode(byteString1)
        val byteString2 = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(uptimeSource.getBootTimeMillis(context)))
        signalsBuilder.lastbootupV2 = ProtoValueEncoder.encode(byteString2)
        signalsBuilder.let { builder ->
            HeadsetUtils.getHeadsetNames(context)?.firstOrNull()?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(it))
                builder.headsetname = ProtoValueEncoder.encode(byteString)
            }
        }
        // Disk sizes in MB and memory byte counts are widened to Long before encoding, so they
        // share the path used for timestamps.
        signalsBuilder.also { builder ->
            deviceInfo.availableDiskSpaceInMB?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(it.toLong()))
                builder.diskspace = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.totalDiskSpaceInMB?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(it.toLong()))
                builder.totaldisk = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.ram.totalMemBytes?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(it.toLong()))
                builder.totalmem = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.ram.freeMemBytes?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(it.toLong()))
                builder.freemem = ProtoValueEncoder.encode(byteString)
            }
        }
        // takeIf drops only null and empty strings, so unlike deviceName, a whitespace-only CPU or
        // GPU name or vendor, or SIM carrier, is still sent.
        signalsBuilder.also { builder ->
            deviceInfo.cpu.name.takeIf { !it.isNullOrEmpty() }?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(it))
                builder.cpuname = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.cpu.vendor.takeIf { !it.isNullOrEmpty() }?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(it))
                builder.cpuvendor = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.gpu.name.takeIf { !it.isNullOrEmpty() }?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(it))
                builder.gpuname = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.gpu.vendor.takeIf { !it.isNullOrEmpty() }?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(it))
                builder.gpuvendor = ProtoValueEncoder.encode(byteString)
            }
        }
        signalsBuilder.also { builder ->
            deviceInfo.simCarrier.takeIf { !it.isNullOrEmpty() }?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(it))
                builder.simCarrier = ProtoValueEncoder.encode(byteString)
            }
        }
        // run makes the builder the receiver, so volumeLevel here assigns the builder's field;
        // volume is the only DeviceInfo value in this method read with the context.
        signalsBuilder.run {
            deviceInfo.audio.getVolumeLevel(context)?.let {
                val byteString = bytesEncoder.encode(i1iL1ILlll1lL_2.i1i1I11iii1(it.toFloat()))
                volumeLevel = ProtoValueEncoder.encode(byteString)
            }
        }
    }

}
