/*
 * Implements many SDK listener and callback interfaces in one adapter with four untyped argument
 * slots and an integer kind that only the a(l) overload reads. Each interface method casts the
 * slots to the types it needs and forwards them, with its own parameters, to a helper, so a slot's
 * meaning depends on the callback the instance was built for. Only the review completion and the
 * video track pass do work of their own.
 */
package app.ad.bridge

import collect.FixedList
import collect.FixedLists
import app.colordetail.MultiActionLambda
import app.config.AppValueFactory
import app.ads.util.BidHelpers
import listeners.DeepLinkListener

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.amazon.aps.bidder.listeners.ApsBidderSDKInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps_inmobi_adapter.ApsInMobiAdapter
import com.applovin.impl.d
import com.applovin.impl.m0
import com.applovin.impl.n
import com.applovin.impl.n2
import com.applovin.impl.o
import com.applovin.impl.privacy.cmp.a
import com.applovin.impl.sdk.e
import com.applovin.impl.sdk.l
import com.applovin.impl.u
import com.applovin.impl.v2
import com.applovin.impl.w2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.five_corp.ad.AdLoader
import com.five_corp.ad.i
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.context.c
import com.five_corp.ad.internal.context.f
import com.five_corp.ad.internal.context.g
import com.five_corp.ad.internal.context.p
import com.five_corp.ad.internal.context.q
import com.five_corp.ad.internal.context.s
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.spannable.ImageSpan
import com.yandex.div.core.view2.spannable.SpannedTextBuilder

import io.bidmachine.media3.common.iilIilLll_2
import io.bidmachine.media3.common.util.Iililli1lI
import io.bidmachine.media3.exoplayer.trackselection.IIiLLLI1IIi11
import io.bidmachine.media3.exoplayer.trackselection.Ill1L1lILi1_2
import io.bidmachine.media3.exoplayer.trackselection.iLlll1lIIL_2

import yads.ho1

class DeepLinkRouter(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
) : q, ho1, DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.VideoTrackInfo>,
    ApsAsyncUtil.ApsReturnRunnable, d.b, w2.a,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c,
    ImageSpan.OnAccessibilityClickAction, p, IIiLLLI1IIi11<Ill1L1lILi1_2>, c, OnCompleteListener<ReviewInfo> {

    /**
     * Stores soundState in arg2 and context in arg3, swapping the parameter order, because the
     * kind-12 branch of a(l) reads them from those slots.
     */
    constructor(
        selector: com.five_corp.ad.internal.adselector.a,
        context: g,
        soundState: com.five_corp.ad.internal.soundstate.a,
        selectorListener: b
    ) : this(12, selector, soundState, context, selectorListener)

    @Suppress("LongMethod")
    override fun a(l: com.five_corp.ad.internal.l) {
        // Kinds 0 and 1 forward to the AdLoader in arg1 with different argument types; every other
        // kind, including 12, forwards to the selector in arg1.
        when (kind) {
            0 -> {
                val impressionData = arg2 as com.five_corp.ad.internal.ad.b
                (arg1 as AdLoader).a(impressionData, arg3 as g, arg4 as i, l)
            }

            1 -> {
                val impressionData = arg2 as com.five_corp.ad.internal.ad.a
                (arg1 as AdLoader).a(impressionData, arg3 as s, arg4 as i, l)
            }

            else -> {
                val impressionData = arg3 as g
                (arg1 as com.five_corp.ad.internal.adselector.a).a(
                    impressionData,
                    arg2 as com.five_corp.ad.internal.soundstate.a,
                    arg4 as b,
                    l
                )
            }
        }
    }

    /**
     * Reads arg2 as f and arg3 as the sound state, which is not the slot order the secondary
     * constructor produces.
     */
    override fun a(key: s) {
        (arg1 as com.five_corp.ad.internal.adselector.a).a(
            arg2 as f,
            arg3 as com.five_corp.ad.internal.soundstate.a,
            arg4 as b,
            key
        )
    }

    /**
     * The nullable cast lets a null activity reach the helper.
     */
    override fun a(activity: Activity?) {
        com.applovin.impl.l.i1lLLiILI(
            arg1 as v2,
            arg2 as n,
            arg3 as o,
            arg4 as l,
            activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    /**
     * On a successful task, passes the activity and ReviewInfo to i1lLLiILI on the object in arg1
     * and leaves the outcome to the listeners attached to that call; an unsuccessful task or any
     * exception instead opens the store listing and reports false to the callback in arg3.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        val manager = arg1 as com.google.android.play.core.review.i1iL1ILlll1lL_2

        val activity = arg2 as ComponentActivity

        val success = arg3 as MultiActionLambda
        val appValues = arg4 as AppValueFactory
        try {
            if (task.isSuccessful) {
                manager
                    .i1lLLiILI(activity, task.result)
                    .addOnCompleteListener(AdSettings(2, appValues, success))
                    .addOnFailureListener(
                        DeepLinkListener(
                            success,
                            5
                        )
                    )
            } else {
                BidHelpers.openStoreListing()
                success.invoke(false)
            }
        } catch (e: Exception) {
            BidHelpers.openStoreListing()
            success.invoke(false)
        }
    }

    override fun create(
        groupIndex: Int,
        group: TrackGroup,
        supportedTrackIndices: IntArray
    ): List<DefaultTrackSelector.VideoTrackInfo> {
        // Forwards the four slots, then the group arguments, to
        // DefaultTrackSelector.IlLL11iiiIlLL; only arg3 must be non-null.
        return DefaultTrackSelector.IlLL11iiiIlLL(
            arg1 as DefaultTrackSelector.Parameters?,
            arg2 as String?,
            arg3 as IntArray,
            arg4 as Point?,
            groupIndex,
            group,
            supportedTrackIndices
        )
    }

    /**
     * Returns one Ill1L1lILi1_2 per track in track order, each flagged by whether it fits the
     * pixel limit found from the viewport. mixedMimeTypeSupports needs an entry at groupIndex and
     * support needs one per track.
     */
    override fun i1iL1ILlll1lL(
        groupIndex: Int,
        group: iilIilLll_2,
        support: IntArray
    ): FixedList<Ill1L1lILi1_2> {
        val params = arg1 as iLlll1lIIL_2
        val selectedAudioLanguage = arg2 as String?
        val mixedMimeTypeSupports = arg3 as IntArray
        val viewportSize = arg4 as Point?
        val mixedMimeTypeSupport = mixedMimeTypeSupports[groupIndex]
        // A null viewport point falls back to the sizes in params; if either side is
        // Integer.MAX_VALUE the limit search is skipped and every track counts as within
        // constraints.
        val viewportWidth = viewportSize?.x ?: params.iilLiILi
        val viewportHeight = viewportSize?.y ?: params.II1IlLi1iL
        val orientationMayChange = params.iLlll1lIIL
        // Pixel count of the smallest track that still covers the viewport; bigger tracks are flagged as exceeding it.
        var maxPixelsToRetain = Integer.MAX_VALUE
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (trackIndex in 0 until group.i1lLLiILI) {
                val format = group.IlLL11iiiIlLL[trackIndex]
                val width = format.Iililli1lI_2
                val height = format.IiLlLiL
                if (width > 0 && height > 0) {
                    // The viewport may be rotated to match the track's orientation.
                    val fitHeight: Int
                    val fitWidth: Int
                    // Example: a 1080x1920 viewport, a 1920x1080 track and rotation allowed give
                    // differing orientations, so fitWidth becomes 1920 and fitHeight 1080.
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        fitHeight = viewportWidth
                        fitWidth = viewportHeight
                    } else {
                        fitWidth = viewportWidth
                        fitHeight = viewportHeight
                    }
                    // Comparing cross products compares aspect ratios without division: a
                    // relatively wider track pins the width to fitWidth and derives the height,
                    // otherwise the height is pinned; in the example both products are 2,073,600,
                    // so the width is pinned at 1920.
                    val scaledWidth = width * fitHeight
                    val scaledHeight = height * fitWidth
                    val maxVideoSize = if (scaledWidth >= scaledHeight) {
                        Point(fitWidth, Iililli1lI.II1IlLi1iL(scaledHeight, width))
                    } else {
                        Point(Iililli1lI.II1IlLi1iL(scaledWidth, height), fitHeight)
                    }
                    val formatWidth = format.Iililli1lI_2
                    val pixelCount = formatWidth * height
                    // Both sides must reach 98% of the fitted size, truncated: a fitted width of
                    // 1920 gives 1881, so 1920 passes; the smallest qualifying pixel count becomes
                    // the limit.
                    if (formatWidth >= (maxVideoSize.x * 0.98f).toInt() &&
                        height >= (maxVideoSize.y * 0.98f).toInt() &&
                        pixelCount < maxPixelsToRetain
                    ) {
                        maxPixelsToRetain = pixelCount
                    }
                }
            }
        }
        val builder = FixedLists.builder<Ill1L1lILi1_2>()
        for (trackIndex in 0 until group.i1lLLiILI) {
            val format = group.IlLL11iiiIlLL[trackIndex]
            val width = format.Iililli1lI_2
            // A value of -1 marks an unknown dimension; such a track counts as within constraints
            // only when no limit was found.
            val pixelCount = if (width != -1 && format.IiLlLiL != -1) width * format.IiLlLiL else -1
            val isWithinMaxConstraints = maxPixelsToRetain == Integer.MAX_VALUE ||
                pixelCount != -1 && pixelCount <= maxPixelsToRetain
            // support is indexed per track, while mixedMimeTypeSupport is one group-level value
            // shared by all of the group's tracks.
            builder.add(
                Ill1L1lILi1_2(
                    groupIndex,
                    group,
                    trackIndex,
                    params,
                    support[trackIndex],
                    selectedAudioLanguage,
                    mixedMimeTypeSupport,
                    isWithinMaxConstraints
                )
            )
        }
        return builder.build()
    }

    /**
     * arg3 is the only slot that may be null; the loaded form is passed last.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        a.iilLiILi(
            arg1 as a,
            arg2 as a.a_2,
            arg3 as FormError?,
            arg4 as m0,
            consentForm
        )
    }

    override fun perform() {
        SpannedTextBuilder.i1lLLiILI(
            arg1 as Div2View,
            arg2 as BindingContext,
            arg3 as TextView,
            arg4 as List<ImageSpan.Data>
        )
    }

    /**
     * Returns the helper's result as the runnable's value.
     */
    override fun run(): Any? {
        return ApsInMobiAdapter.i1iL1ILlll1lL(
            arg1 as ApsInMobiAdapter,
            arg2 as Context,
            arg3 as String,
            arg4 as ApsBidderSDKInitializationListener
        )
    }

    /**
     * Reads com.applovin.impl.l, com.applovin.impl.sdk.l, n and o, a different slot layout from
     * the a(activity) overload, then appends the ad and the possibly null response.
     */
    override fun a(maxAd: n2, response: v2?) {
        com.applovin.impl.l.IIILLlIi1IilI(
            arg1 as com.applovin.impl.l,
            arg2 as l,
            arg3 as n,
            arg4 as o,
            maxAd,
            response
        )
    }

    /**
     * Every slot is cast to a non-null type, so a null slot throws before e.i1lLLiILI runs.
     */
    override fun a(maxAd: com.applovin.impl.sdk.ad.b, event: String) {
        e.i1lLLiILI(
            arg1 as e,
            arg2 as e.a,
            arg3 as com.applovin.impl.sdk.d.a,
            arg4 as u,
            maxAd,
            event
        )
    }
}
