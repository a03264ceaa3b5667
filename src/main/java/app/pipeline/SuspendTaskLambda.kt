package app.pipeline

import analytics.stats.ColorUsageStats
import ads.events.AdManager
import app.api.ColorRepository
import app.api.SuccessResult
import app.bridge.date.DateConverter
import app.bridge.objects.ObjectConverter
import app.coroutine2.SuspendEngine
import app.session.ActiveTimeStore
import app.session.AdStateHolder
import app.time.ClockProvider
import com.melnelia.shared.bean.AdsLayeringBean
import enummap.JsJoiner
import io.bidmachine.IIL11IILi_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

// Each caseIndex is a separate suspend body: cases 0-3 run on a SuspendEngine, the others on a CoroutineScope.
class SuspendTaskLambda(private val caseIndex: Int) {

    suspend fun run(receiver: Any?): Any? = when (caseIndex) {
        0 -> {
            val host = receiver as SuspendEngine
            val value = host.sendTo(JsJoiner.wrapString("date"))
            val dateValue = DateConverter.convert(host, DateArgument(value))
            JsJoiner.wrapString(dateValue.dateTime.format(LocalDateTime.Formats.ISO))
        }
        1 -> {
            val host = receiver as SuspendEngine
            val value = host.sendTo(JsJoiner.wrapString("num"))
            val parsed = host.yieldTo(value)
            // The cast throws if yieldTo returns anything but a Number.
            JsJoiner.wrapNumber(parsed as Number)
        }
        2 -> {
            val host = receiver as SuspendEngine
            val value = host.sendTo(JsJoiner.wrapString("obj"))
            ObjectConverter.joinChildren(host, value)
        }
        3 -> {
            val host = receiver as SuspendEngine
            val value = host.sendTo(JsJoiner.wrapString("__str"))
            val parsed = host.resumeWith(value)
            val stringParsed = parsed as CharSequence
            JsJoiner.wrapString(stringParsed)
        }
        4 -> {
            if (AdManager.abTestLabEnabled) {
                // Apply the cached layering first, then refresh it from the server
                val cached = runCatching {
                    // A missing or malformed cached JSON string yields null instead of failing, so
                    // layering is still applied and then refreshed.
                    AdManager.adsLayeringCache?.let { Json.parseToJsonElement(it).jsonObject }
                }.getOrNull()
                AdManager.applyLayering(cached)
                val response = ColorRepository.fetchAdsLayering("ad_by_user")
                if (response is SuccessResult) {
                    val d = response.data as AdsLayeringBean
                    if (d.success) {
                        val data = d.data
                        // The cache is written before applying, so a later run starts from this
                        // response even if applying throws.
                        AdManager.adsLayeringCache = data.toString()
                        AdManager.applyLayering(data)
                    }
                }
            }
            val enabled = AdManager.abTestLabEnabled
            // Only a changed value is pushed, so syncProperties is not called on every run.
            if (ColorUsageStats.abTestLabEnabled != enabled) {
                ColorUsageStats.abTestLabEnabled = enabled
                ColorUsageStats.syncProperties()
            }
            Unit
        }
        else -> {
            val scope = receiver as CoroutineScope
            // The session start is reset on every run, before tracking begins.
            AdStateHolder.sessionStart = ClockProvider.instance.clock().now()
            // Ticks once per IiiiiI1li(1) until the scope is cancelled or tracked active time
            // reaches IiiiiI1li(30).
            while (scope.isActive && ActiveTimeStore.activeTime.elapsed() < IIL11IILi_2.IiiiiI1li(30)) {
                delay(IIL11IILi_2.IiiiiI1li(1))
                AdStateHolder.trackActiveTime()
            }
            Unit
        }
    }
}
