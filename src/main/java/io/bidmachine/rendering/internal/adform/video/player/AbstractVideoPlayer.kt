/*
 * Base video player that turns playback commands and player callbacks into ad session events and
 * viewability measurements, while subclasses supply the media engine through the abstract hooks.
 * onStart stops and re-prepares the player and marks a resume as pending. attachPlayer then reads
 * the duration, resumes from savedPosition and registers the view once. The released flag is
 * shared with ProgressTicker: complete() sets it, and from then until the next onStart the guarded
 * calls send no further events. onPause and onResume stop and restart the ticker that drives
 * progress and quartile events.
 */
package io.bidmachine.rendering.internal.adform.video.player

import android.net.Uri
import android.view.View
import io.bidmachine.rendering.internal.PlaybackListener
import io.bidmachine.rendering.internal.PlayerControl
import io.bidmachine.rendering.internal.VolumeListener
import io.bidmachine.rendering.internal.adform.video.VideoAdController
import io.bidmachine.rendering.model.AdError2
import io.bidmachine.rendering.model.VideoEvent
import io.bidmachine.rendering.utils.Scheduler
import io.bidmachine.rendering.utils.taskmanager.MainLooper
import io.bidmachine.util.Cancelable
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

abstract class AbstractVideoPlayer : PlaybackListener, PlayerControl, VolumeListener {

    @JvmField
    var owner: VideoAdController? = null

    @JvmField
    @Volatile
    var muted = false

    /**
     * Stays -1 until attachPlayer reads it. ProgressTicker skips quartile checks while it is not
     * positive, and each OnProgress event carries it.
     */
    @JvmField
    var duration = -1L

    /**
     * Set on the first attachPlayer and never cleared, so the measurer gets the view registered at
     * most once per player.
     */
    @JvmField
    val attached = AtomicBoolean(false)

    /**
     * Set by onStart and consumed by attachPlayer through compareAndSet, so only one attach
     * resumes playback; onSkip clears it so a later attach does not restart skipped playback.
     */
    @JvmField
    val resumePending = AtomicBoolean(false)

    /**
     * Cleared by onStart and set by complete(). Most event paths check it so nothing is reported
     * after completion or an error.
     */
    @JvmField
    val released = AtomicBoolean(false)

    /** Position to restore when playback is resumed. */
    @JvmField
    var savedPosition: Long = 0L

    /** Data source set again whenever playback is stopped. */
    @JvmField
    var mediaUri: Uri? = null

    /** Last reported position; a repeated position is not reported again. */
    @JvmField
    val lastProgress = AtomicLong(-1L)

    /**
     * Gates onSkip and decides whether a playback error ends the ad through handleError or goes
     * straight to the session.
     */
    @JvmField
    @Volatile
    var started = false

    /**
     * Sends the position only when it differs from the last one: 1200 then 1200 sends a single
     * OnProgress event. Null positions are dropped.
     */
    fun reportProgress(progress: Long?) {
        progress ?: return
        // getAndSet runs before the released check, so lastProgress keeps updating even after
        // release.
        if (lastProgress.getAndSet(progress) == progress || released.get()) return
        owner?.session?.bridge?.sendEvent(VideoEvent.OnProgress, duration, progress)
    }

    @JvmField
    val progressTicker: ProgressTicker = ProgressTicker(this)

    override fun onStart() {
        try {
            released.set(false)
            progressTicker.quartileIndex.set(0)

            // Stop now and resume from the start once the player is attached.
            resumePending.set(true)
            // Position 0 overwrites savedPosition, so the pending resume in attachPlayer starts
            // from the beginning.
            setPlaybackState(false, 0L)
        } catch (e: Exception) {
            handleError(AdError2(e.message ?: "Unknown error"))
        }
    }

    /**
     * Ignored before start or after release. Each step has its own try, so a failed pause does not
     * stop the seek, and neither failure stops the skip events.
     */
    override fun onSkip() {
        if (!started || released.get()) return
        try {
            resumePending.set(false)
            suspendPlayback()
            savedPosition = getCurrentPosition()
        } catch (_: Exception) {
        }
        try {
            seekTo(duration)
        } catch (_: Exception) {
        }
        if (!released.get()) owner?.session?.let { session ->
            session.measurer?.skip()
            session.bridge.sendEvent(VideoEvent.OnSkip)
        }
    }

    fun attachPlayer() {
        try {
            duration = getDuration()
        } catch (_: Exception) {
        }
        if (resumePending.compareAndSet(true, false)) {
            // Restore position (or reset to 0) and resume playback.
            setPlaybackState(isPlaying = true, position = savedPosition)
        }
        // Register the view for viewability measurement on the first attach only.
        if (attached.compareAndSet(false, true)) {
            owner?.session?.let { session ->
                session.measurer?.registerView(getPlayerView())
            }
        }
    }

    /**
     * A null position keeps the current savedPosition. Stopping reloads and prepares the source so
     * a later play can start again.
     */
    fun setPlaybackState(isPlaying: Boolean, position: Long?) {
        try {
            if (position != null) {
                savedPosition = position
            }

            if (!isPlaying) {
                stopPlayer()
                mediaUri?.let(::setDataSource)
                preparePlayer()
            } else {
                if (position != null) {
                    try {
                        seekTo(position)
                    } catch (_: Exception) {
                    }
                }
                play()
            }
        } catch (e: Exception) {
            // After start, an error ends the ad through handleError and complete(); before start
            // it goes only to the session, and not at all once released.
            AdError2(e.message ?: "Unknown error").also { error ->
                if (started) handleError(error) else if (!released.get()) owner?.session?.handleError(error)
            }
        }
    }

    /**
     * Events are sent only while not released, but the ticker is stopped in every case.
     */
    fun onPause() {
        if (!released.get()) owner?.session?.let { session ->
            session.measurer?.pause()
            session.bridge.sendEvent(VideoEvent.OnPause)
        }
        // Stop the progress ticker.
        val ticker = progressTicker
        // A false flag makes any tick already running return early; removeCallbacks drops one
        // still queued on the main handler.
        ticker.running.set(false)
        try {
            (ticker as Any as? Cancelable)?.cancel(true)
        } catch (_: Throwable) {
        }
        MainLooper.handler.removeCallbacks(ticker)
    }

    fun onResume() {
        if (!released.get()) owner?.session?.let { session ->
            session.measurer?.onResume()
            session.bridge.sendEvent(VideoEvent.OnResume)
        }
        if (released.get()) return
        // Restart the progress ticker.
        val ticker = progressTicker
        // The ticker is stopped first, as in onPause, and then started again, so repeated resumes
        // restart the loop.
        ticker.running.set(false)
        try {
            (ticker as Any as? Cancelable)?.cancel(true)
        } catch (_: Throwable) {
        }
        MainLooper.handler.removeCallbacks(ticker)
        ticker.running.set(true)
        Scheduler.post(ticker)
    }

    /**
     * compareAndSet ensures OnComplete is sent once per release cycle, whether reached from the
     * fifth quartile in ProgressTicker or from handleError.
     */
    fun complete() {
        if (released.compareAndSet(false, true)) {
            owner?.session?.let { session ->
                session.measurer?.onComplete()
                session.bridge.sendEvent(VideoEvent.OnComplete)
            }
        }
    }

    /**
     * Reports to the measurer and the controller, then completes the ad, so any error that gets
     * here ends playback reporting.
     */
    fun handleError(error: AdError2) {
        if (released.get()) return
        owner?.session?.let { session ->
            session.measurer?.reportError(error)
            session.controller.reportError(session, error)
        }
        complete()
    }

    open fun suspendPlayback() {
        pausePlayer()
    }

    open fun play() {
        startPlayer()
    }

    open fun setVolume(volume: Float) {
        applyVolume(volume)
    }

    abstract fun startPlayer()
    abstract fun pausePlayer()
    abstract fun stopPlayer()
    abstract fun releasePlayer()
    abstract fun isPlaying(): Boolean
    abstract fun seekTo(position: Long)

    @Throws(IOException::class)
    abstract fun setDataSource(uri: Uri)

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun preparePlayer()

    abstract fun getVolume(): Float

    abstract fun applyVolume(volume: Float)

    abstract fun getPlayerView(): View?

    fun onVolumeChanged(volume: Float) {
        // A volume of exactly zero counts as muted.
        when {
            // For example, 0 while unmuted sends OnMute, 0.3 while muted sends OnUnMute, and 0.3
            // to 0.5 sends no mute event. The measurer still sees every change.
            volume == 0f && !muted -> {
                muted = true
                notifyMuteChanged(true)
            }

            volume != 0f && muted -> {
                muted = false
                notifyMuteChanged(false)
            }
        }
        if (!released.get()) owner?.session?.measurer?.onVolumeChanged(volume)
    }

    fun notifyMuteChanged(isMuted: Boolean) {
        if (released.get()) return
        owner?.session?.let { session ->
            val id = session.playerView()?.id
            when {
                isMuted -> session.bridge.sendEvent(VideoEvent.OnMute, id)
                else -> session.bridge.sendEvent(VideoEvent.OnUnMute, id)
            }
        }
    }

    /**
     * Errors from setVolume are swallowed, so a failing engine leaves the mute state unchanged.
     */
    override fun onMute(id: Int?) {
        try {
            setVolume(0f)
        } catch (_: Exception) {
        }
    }

    override fun onUnmute(id: Int?) {
        try {
            setVolume(1f)
        } catch (_: Exception) {
        }
    }

}
