/*
 * Holds a single function object whose behaviour is chosen by caseId. Each branch casts its
 * argument to a different type and applies the stored Long value to it. The branches write the
 * value to a sink, build a banner host layout, draw a tinted handle, set selection-handle
 * semantics, pass it along with RequestSettings, store it as a preference, or set a socket option.
 * An argument of the wrong type throws ClassCastException at the cast.
 */
package app.crypto

import ads.banner.BannerAdView
import ads.banner.BannerController
import ads.manager.AdsManager
import garraRix.MaxAdViewHolder
import app.colordetail.ExtrasProvider
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.preferences.core.MutablePreferences
import com.moloco.sdk.acm.http.f
import com.moloco.sdk.xenoss.sdkdevkit.android.core.a
import com.melnelia.framework.AppHolder
import io.ktor.network.sockets.IliiL1LliI1i
import network.RequestSettings
import prefs.DeepLinkRouter
import stream.buffer.BufferedSink2
import viewutil.AdViewHelper

/**
 * value is read as a plain long, as a packed Compose Color, or as a packed Offset, depending on
 * the case.
 */
class ViewLambda(
    val value: Long,
    val caseId: Int
) :
    (Any?) -> Any? {

    /**
     * The one-argument constructor selects case 1, the banner layout.
     */
    constructor(value: Long) : this(value, 1)


    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val sink = p1 as BufferedSink2
                sink.writeLong(value)
                Unit
            }

            // Returns a FrameLayout. When the current banner is a MaxAdViewHolder, its ad view is
            // moved onto the live activity, and an empty View of the same size and gravity is left
            // in the returned layout to hold its space.
            1 -> {
                val context = p1 as Context
                val layout = FrameLayout(context)
                // A failure while fetching the banner is swallowed, so an empty layout is still
                // returned.
                val banner = try {
                    AdsManager.bannerSource?.currentBanner()
                } catch (e: Exception) {
                    null
                }
                val maxBanner = banner as? MaxAdViewHolder
                if (maxBanner != null) {
                    layout.removeAllViews()
                    val controller = BannerController()
                    controller.banner = maxBanner
                    layout.removeAllViews()
                    val adView = maxBanner.adView
                    if (adView != null) {
                        // A banner that is not visible is set to INVISIBLE rather than GONE, so it
                        // still takes up its space.
                        if (!maxBanner.visible) {
                            adView.visibility = View.INVISIBLE
                        }
                        // A View can have only one parent, so the ad view is detached before it is
                        // added again.
                        AdViewHelper.removeFromParent(adView)
                        val mainActivity = AppHolder.mainActivity
                        val activity: ComponentActivity? =
                            if (mainActivity != null && !mainActivity.isFinishing && !mainActivity.isDestroyed) {
                                mainActivity
                            } else {
                                null
                            }
                        if (activity != null) {
                            // Attach the banner to the bottom of the activity's content
                            val bannerAdView = BannerAdView(controller, activity)
                            AdViewHelper.removeFromParent(adView)
                            val adLayoutParams = adView.layoutParams
                            val params = FrameLayout.LayoutParams(adLayoutParams.width, adLayoutParams.height)
                            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            // Converts 5dp to pixels, so a density of 2.0 gives a 10px margin.
                            params.bottomMargin =
                                (5 * bannerAdView.context.resources.displayMetrics.density).toInt()
                            bannerAdView.addView(adView, params)
                            // -1 is MATCH_PARENT for both dimensions, so the overlay covers the
                            // content and the gravity places the ad at the bottom centre.
                            activity.addContentView(bannerAdView, FrameLayout.LayoutParams(-1, -1))
                        }
                        // Reserve the banner's space in the returned layout
                        val adParams = adView.layoutParams as FrameLayout.LayoutParams
                        val placeholderParams = FrameLayout.LayoutParams(adParams.width, adParams.height)
                        placeholderParams.gravity = adParams.gravity
                        layout.addView(View(layout.context), placeholderParams)
                    }
                    // toULong reinterprets value's bits as a Compose Color, and toArgb converts it
                    // to an Android int colour.
                    val backgroundColor = Color(value.toULong()).toArgb()
                    maxBanner.adView?.setBackgroundColor(backgroundColor)
                }
                layout
            }
            2 -> {
                val scope = p1 as CacheDrawScope
                // The handle radius is half the drawing width, so a width of 40 gives 20.
                val radius = scope.size.width / 2f
                val image = scope.createHandleImage(radius)
                val colorFilter = ColorFilter.tint(Color(value.toULong()))
                scope.II1IlLi1iL(ExtrasProvider(radius, image, colorFilter, 3))
            }
            3 -> {
                val receiver = p1 as SemanticsPropertyReceiver

                // value is used as a packed Offset, with the x and y floats held in one Long.
                receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
                    Handle.Cursor,
                    Offset(value),
                    SelectionHandleAnchor.Middle,
                    true
                )
                Unit
            }

            4 -> f.a(value, p1 as RequestSettings)

            5 -> a.a(value, p1 as RequestSettings)

            6 -> {
                val preferences = p1 as MutablePreferences
                // Stores value under the router's preference key. This case returns null, not
                // Unit.
                preferences[DeepLinkRouter.preferenceKey] = value
                null
            }

            else -> {
                // Every caseId outside 0 to 6, including negative ones, ends up here.
                val socketOptions = p1 as IliiL1LliI1i
                socketOptions.IIILLlIi1IilI = value
                Unit
            }
        }
    }

}
