/*
 * Writes one group of signals, casting its three untyped constructor arguments on each invoke to
 * the types the chosen case expects, so arguments of the wrong type throw ClassCastException. Case
 * 0 writes ifv from BidMachine2 network settings, case 1 copies DeviceInfo fields into an adcom
 * Device builder, case 2 writes MCC-MNC and carrier, and any other index writes location. Masked
 * values go through an i1iL1ILlll1lL_2 call, SignalEncoder and ProtoValueEncoder.
 */
package io.bidmachine

import android.location.Location
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.ProtoValueEncoder
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import io.bidmachine.internal.SignalEncoder
import kotlin.text.isBlank

// Fills one group of signals; caseIndex selects the group and how the three values are read.
internal class SignalsCollector(
        private val source: Any,
        private val builder: Any,
        private val encoder: Any,
        private val caseIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val ifv = (source as BidMachine2).networkSettings.ifv
                if (ifv != null) {
                    val maskedBuilder = builder as MaskedSignals.Builder
                    val signalEncoder = encoder as SignalEncoder
                    if (!ifv.isBlank()) {
                        maskedBuilder.ifv = ProtoValueEncoder.encode(signalEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(ifv)))
                    }
                }
            }
            1 -> {
                // In this case the roles swap: builder holds DeviceInfo, source the adcom Device
                // builder, and encoder the Android Context used to read the user agent.
                val device = builder as DeviceInfo
                val info = source as Context.Device.Builder
                info.pxratio = device.screenDensity
                info.ppi = device.screenDpi
                info.model = device.model
                val hwv = device.hwv
                // hwv and ua are assigned only when present, and ua also only when not blank, so
                // otherwise the Device builder keeps its earlier values.
                if (hwv != null) {
                    info.hwv = hwv
                }
                val userAgent = UserAgentManager.getUserAgent(encoder as android.content.Context)
                if (userAgent != null && !userAgent.isBlank()) {
                    info.ua = userAgent
                }
            }
            2 -> {
                val signalEncoder = encoder as SignalEncoder
                val device = source as DeviceInfo
                val maskedBuilder = builder as MaskedSignals.Builder
                val phoneMccMnc = device.phoneMCCMNC
                if (phoneMccMnc != null) {
                    if (!phoneMccMnc.isBlank()) {
                        val byteString = signalEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(phoneMccMnc))
                        maskedBuilder.mccmnc = ProtoValueEncoder.encode(byteString)
                    }
                }
                val carrier = device.phoneCarrier
                if (carrier != null) {
                    if (!carrier.isBlank()) {
                        maskedBuilder.carrier = ProtoValueEncoder.encode(signalEncoder.encode(i1iL1ILlll1lL_2.il1I1IlL11(carrier)))
                    }
                }
            }
            else -> {
                saveLocation(source as LocationSupplier, builder as MaskedSignals.Builder, encoder as SignalEncoder)
            }
        }
    }

    private fun saveLocation(callback: LocationSupplier, signals: MaskedSignals.Builder, encoder: SignalEncoder) {
        // A null location returns early and leaves all four location fields unset.
        val location = callback.invoke() as Location? ?: return
        // Latitude and longitude are narrowed from Double to Float before encoding, keeping only
        // about seven significant digits.
        signals.deviceLat = ProtoValueEncoder.encode(encoder.encode(i1iL1ILlll1lL_2.i1i1I11iii1(location.latitude.toFloat())))
        signals.deviceLon = ProtoValueEncoder.encode(encoder.encode(i1iL1ILlll1lL_2.i1i1I11iii1(location.longitude.toFloat())))
        // Accuracy is truncated toward zero by toInt, so 12.9 becomes 12.
        signals.accuracy = ProtoValueEncoder.encode(encoder.encode(i1iL1ILlll1lL_2.Il1iIlL1L(location.accuracy.toInt())))
        signals.lastfix = ProtoValueEncoder.encode(encoder.encode(i1iL1ILlll1lL_2.Il1LL1lLLIl(location.time)))
    }
}
