package app.ads.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import ads.banner.AmazonAdCallback
import ads.banner.BannerAdView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.AdsUnitIdConfig
import app.ads.view.AdViewHelper
import com.melnelia.framework.AppHolder

object ActivityHelper {
    /**
     * The bottom banner. The MAX banner is laid over the activity's content at the bottom, and the
     * view composed here keeps its space; without a banner it stays empty. The banner leaves with it.
     */
    @Composable
    fun AdBanner(modifier: Modifier, background: Color) {
        AndroidView(factory = { context -> bannerLayout(context, background) }, modifier = modifier,
            onRelease = { layout -> (layout.tag as? View)?.let(AdViewHelper::detach) })
    }

    private fun bannerLayout(context: Context, background: Color): View {
        val layout = FrameLayout(context)
        // Failures of the manager leave the layout empty.
        val banner = try {
            AdsUnitIdConfig.adsManager?.loadBanner()
        } catch (e: Exception) {
            null
        } ?: return layout
        val adView = banner.adView ?: return layout
        if (!banner.loaded) {
            adView.visibility = View.INVISIBLE
        }
        AdViewHelper.detach(adView)
        val activity = AppHolder.mainActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity != null) {
            val bannerView = BannerAdView(AmazonAdCallback().apply { config = banner }, activity)
            val params = FrameLayout.LayoutParams(adView.layoutParams.width, adView.layoutParams.height)
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // 5 dp above the bottom edge.
            params.bottomMargin = (5 * activity.resources.displayMetrics.density).toInt()
            bannerView.addView(adView, params)
            activity.addContentView(bannerView, FrameLayout.LayoutParams(-1, -1))
            layout.tag = bannerView
        }
        val adParams = adView.layoutParams as FrameLayout.LayoutParams
        layout.addView(View(context), FrameLayout.LayoutParams(adParams.width, adParams.height).apply { gravity = adParams.gravity })
        adView.setBackgroundColor(background.toArgb())
        return layout
    }
}
