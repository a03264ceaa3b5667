/*
 * Polls the player on a fixed interval. As playback crosses about 0, 25, 50, 75 and 100 percent it
 * fires the start and quartile events and then completion, and it reports the position on each
 * run. AbstractVideoPlayer.onResume sets running and posts the ticker, onPause clears running, and
 * onStart resets quartileIndex to 0.
 */
package io.bidmachine.rendering.internal.adform.video.player

import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.rendering.model.VideoEvent
import io.bidmachine.rendering.utils.Scheduler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ProgressTicker(@JvmField val player: AbstractVideoPlayer) : ProgressListener {

    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    val quartileIndex = AtomicInteger(0)

    /**
     * Delay passed to Scheduler.schedule between ticks.
     */
    @JvmField
    val intervalMillis = 16

    override fun tick() {
        // With running false the tick neither reports nor reschedules, which is how onPause ends
        // the loop.
        running.get() || return

        var isPlaying = false
        try {
            isPlaying = player.isPlaying()
        } catch (_: Exception) {
        }

        if (isPlaying) {
            var currentPosition: Long? = null
            try {
                currentPosition = player.getCurrentPosition()
            } catch (_: Exception) {
            }

            currentPosition?.let { position ->
                val duration = player.duration
                if (duration > 0) {
                    // Percentage played: position 7500 of duration 30000 gives 25.0.
                    val progress = position * 100f / duration
                    val index = quartileIndex.get()
                    // The threshold is one point below the quartile mark. Index 0 needs more than
                    // -1, so it fires on the first playing tick; index 1 fires above 24 percent;
                    // index 4 completes above 99 percent. Only one quartile can fire per tick.
                    if (progress > index * 25f - 1f) {
                        // Report the quartile just reached; the fifth one completes playback.
                        when (index) {
                            0 -> if (!player.released.get()) player.owner?.session?.let { ses ->
                                ses.measurer?.onStart(
                                    player.duration.toFloat(),
                                    try {
                                        player.getVolume()
                                    } catch (_: Exception) {
                                        0f
                                    }
                                )
                                ses.bridge.sendEvent(VideoEvent.OnStart)
                            }

                            1 -> if (!player.released.get()) player.owner?.session?.let { ses ->
                                ses.measurer?.onFirstQuartile()
                                ses.bridge.sendEvent(VideoEvent.OnFirstQuartile)
                            }

                            2 -> if (!player.released.get()) player.owner?.session?.let { ses ->
                                ses.measurer?.onMidpoint()
                                ses.bridge.sendEvent(VideoEvent.OnMidpoint)
                            }

                            3 -> if (!player.released.get()) player.owner?.session?.let { ses ->
                                ses.measurer?.onThirdQuartile()
                                ses.bridge.sendEvent(VideoEvent.OnThirdQuartile)
                            }

                            4 -> player.complete()
                        }
                        // The index advances even when released skips the event. After 4 the
                        // threshold of 124 is never crossed, so nothing more fires.
                        quartileIndex.incrementAndGet()
                    }
                }
            }
        }

        // Progress is read even when paused; reportProgress drops repeats, so a still position is
        // sent once.
        var progress: Long? = null
        try {
            progress = player.getCurrentPosition()
        } catch (_: Exception) {
        }
        player.reportProgress(progress)

        // Rescheduling continues after completion until running is cleared.
        Scheduler.schedule(this, intervalMillis)
    }

}
