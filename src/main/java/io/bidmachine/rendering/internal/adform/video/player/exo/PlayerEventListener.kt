/*
 * Forwards player callbacks to ExoVideoPlayer: playback errors, position jumps, play and pause
 * changes, the ready and ended states, and volume changes each go to the matching player method.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo

import io.bidmachine.media3.common.I1ilLlllLLLL_2
import io.bidmachine.media3.common.ILILilI1l1ll_2
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.rendering.model.AdError

internal class PlayerEventListener(
    private val player: ExoVideoPlayer,
) : ILILilI1l1ll_2 {

    /**
     * After start, errors go to the player itself; before start, they go to the owner's error
     * handler, but only while the player is not released.
     */
    override fun iILLIILii(exception: PlaybackException) {
        val adError = AdError(exception.message ?: "Unknown error")
        if (player.started) {
            player.handleError(adError)
        } else {
            if (!player.released.get()) {
                player.owner?.errorHandler?.handleError(adError)
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: I1ilLlllLLLL_2,
        newPosition: I1ilLlllLLLL_2,
        reason: Int,
    ) {
        // Progress is reported from the position after the jump, not the one before it.
        player.reportProgress(newPosition.II1IlLi1iL)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            player.resume()
        } else {
            player.onPause()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Any other state is ignored.
        when (state) {
            // ready
            3 -> player.attachPlayer()
            // ended
            4 -> player.complete()
            else -> {}
        }
    }

    override fun onVolumeChanged(volume: Float) {
        player.onVolumeChanged(volume)
    }
}
