/*
 * Routes clicks from several views to actions chosen by the integer kind, casting target to the
 * type that branch expects. The branches animate the overflow menu, show the privacy sheet, close
 * the video player activity, run the privacy opt-out and data collection callbacks, and forward
 * native ad clicks; one branch only casts. A target that does not match its kind throws
 * ClassCastException on the click.
 */
package io.bidmachine.media3.ui

import android.content.Context
import android.view.View
import io.bidmachine.DataCollectionLambda
import io.bidmachine.PrivacySheetData
import io.bidmachine.core.CommonUtils
import io.bidmachine.media3.exoplayer.hls.IlLL1ILilL_2
import io.bidmachine.nativead.view.MediaView
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.rendering.internal.view.ClickableView
import io.bidmachine.rendering.internal.view.privacy.PrivacyOptOutView
import net.pubnative.lite.sdk.models.NativeAd
import privacysheet.PrivacySheetLauncher

/**
 * A [View.OnClickListener] that handles clicks for several views, selected by [kind].
 */
class IiiiiI1li(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val intermediate = target as ILIlLiLl1I
                intermediate.ILill1111LIIi()
                // Only the two overflow ids start an animation; any other clicked view still gets
                // the ILill1111LIIi() call.
                if (view.id == iL1IlIiI_2.exo_overflow_show) {
                    intermediate.I11iLlLIiIi1l.start()
                } else if (view.id == iL1IlIiI_2.exo_overflow_hide) {
                    intermediate.IliiL1LliI1i.start()
                }
            }

            1 -> {
                val data = target as PrivacySheetData
                // The context comes from the clicked view, not from the target.
                val context: Context =
                    CommonUtils.findDialogContext(view.context, view)
                PrivacySheetLauncher.show(
                    context,
                    data.privacySheetParams,
                )
            }

            // Closes the full-screen player and hands the playback position back.
            2 -> {
                val activity = target as VideoPlayerActivity
                val backIconView = activity.playerListener
                if (backIconView != null) {
                    val mediaPlayer = activity.videoView
                    // Position stays 0 unless a player exists and is playing, so a paused video
                    // reports 0 rather than its current position.
                    var position = 0
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        position = mediaPlayer.currentPosition
                    }
                    (backIconView as MediaView).onVideoPlayerClosed(position, false)
                }
                VideoPlayerActivity.sharedListener = null
                // The keep-screen-on flag is cleared through IlLL1ILilL_2 kind 6, posted to the UI
                // thread before the activity finishes.
                activity.runOnUiThread(IlLL1ILilL_2(activity, 6))
                activity.finish()
            }

            // Consumes the click without doing anything.
            3 -> {
                target as ClickableView
            }

            4 -> {
                val view = target as PrivacyOptOutView
                (view.action)()
            }

            5 -> {
                val clickListener = target as DataCollectionLambda
                clickListener.invoke()
            }

            else -> {
                // Every kind above 5 lands here.
                val nativeAd = target as NativeAd
                nativeAd.onNativeClick(view)
            }
        }
    }
}
