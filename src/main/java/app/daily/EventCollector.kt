/*
 * Forwards each flow value to the DailyDataViewModel according to tag. With tag 0 the values are
 * lifecycle states, and a resume from background or the Resumed state sends a Resume intent. With
 * any other tag the values are DetailState objects, and an Update or Delete mode makes the view
 * model republish its items.
 */
package app.daily

import app.colordata.ModeChange
import app.colordata.DetailState
import app.lifecycle.ResumableState
import app.lifecycle.ResumeFromBackground
import app.lifecycle.Resumed
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val delegate: DailyDataViewModel,
    private val tag: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
        val events = this
        when (tag) {
            0 -> {
                // The cast throws on any other type, so a collector built with tag 0 must only
                // collect a ResumableState flow; the same holds for DetailState below.
                val lifecycle = event as ResumableState
                when (lifecycle) {
                    is ResumeFromBackground -> events.delegate.handleIntent(DailyDataIntent.Resume)
                    else -> {
                        if (lifecycle == Resumed) {
                            events.delegate.handleIntent(DailyDataIntent.Resume)
                        }
                    }
                }
            }

            else -> {
                if ((event as DetailState).component1() == ModeChange.Update) {
                    events.delegate.publishItems()
                } else if (event.component1() == ModeChange.Delete) {
                    events.delegate.publishItems()
                }
            }
        }
    }
}
