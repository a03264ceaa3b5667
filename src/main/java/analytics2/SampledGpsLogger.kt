package analytics2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.IiiiiI1li
import kotlin.text.StringsKt
import app.random.AbstractRandom

class SampledGpsLogger(context: Context) {
    @JvmField
    val eventLogger = IiiiiI1li(context)

    /**
     * Forwards the event only when this process was sampled and the event name
     * matches "gps".
     */
    fun logGpsEvent(params: Bundle?, event: String?) {
        // isSampled is fixed once per process, so an unsampled process drops every event,
        // including ones whose name would match.
        if (!isSampled) return
        if (StringsKt.illliIIl(event, "gps", false)) {
            eventLogger.i1lLLiILI(params, event)
        }
    }

    companion object {
        // Roughly one process in ten thousand is sampled.
        @JvmField
        val isSampled: Boolean =
            AbstractRandom.platform.getRandom().nextDouble() <= 0.0001
    }
}
