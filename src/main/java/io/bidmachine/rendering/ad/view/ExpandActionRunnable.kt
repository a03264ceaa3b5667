/*
 * Moves an AdView2 between its inline parent and a separate expanded activity, or empties it.
 * Expanding saves the parent and layout params in expandHolder, publishes the view through
 * ExpandedViewHolder.viewRef and starts ExpandActivity in a new task. Collapsing reattaches the
 * view to the saved parent with the saved params, clears that state and posts to the controller's
 * handler. A failed expand queues a collapse on the main thread, so both paths share expandHolder,
 * and collapse relies on what expand saved.
 */
package io.bidmachine.rendering.ad.view

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.bridge.ConversionUtils
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import expand.ExpandedViewHolder
import io.bidmachine.BidMachineUtils
import io.bidmachine.media3.extractor.ts.i1lLLiILI_2
import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.util.DrawStateLambda
import io.bidmachine.util.FlowUtils
import io.bidmachine.util.HandlerUtils
import java.lang.ref.WeakReference

class ExpandActionRunnable(
    @JvmField val adView: AdView2,
    @JvmField val target: Int
) : ProgressListener {

    override fun onProgress() {
        when (target) {
            TARGET_EXPAND -> {
                val expandHolder = adView.expandHolder
                val adViewGroup = adView.parent
                // With no ViewGroup parent nothing is saved, and a later collapse finds no group
                // to reattach the view to.
                if (adViewGroup is ViewGroup) {
                    expandHolder.iIlIi1LIli = WeakReference(adViewGroup)
                    expandHolder.I1iIIilLII1ii_2 = adView.layoutParams
                    adViewGroup.indexOfChild(adView)
                }
                try {
                    // Set before the activity starts; being a weak reference, it does not keep the
                    // ad view alive.
                    ExpandedViewHolder.viewRef = WeakReference(adView)
                    val intent = ConversionUtils.createNewTaskIntent(
                        adView.context,
                        ExpandActivity::class.java
                    )
                    startActivityTracked(adView.context, intent)
                } catch (ignore: Throwable) {
                    adView.onExpandFailed()
                    FlowUtils.runOnMain(ExpandActionRunnable(adView, TARGET_COLLAPSE))
                }
            }

            TARGET_CLEAR -> {
                // Empties the content holder as well as the ad view's own children.
                adView.contentHolder.removeAllViews()
                adView.removeAllViews()
            }

            else -> {
                val expandHolder = adView.expandHolder
                val group = (expandHolder.iIlIi1LIli as WeakReference<*>?)?.get() as ViewGroup?
                if (group != null) {
                    DrawStateLambda.attachView(group, adView, expandHolder.I1iIIilLII1ii_2 as ViewGroup.LayoutParams?)
                }
                (expandHolder.iIlIi1LIli as WeakReference<*>?)?.clear()
                expandHolder.iIlIi1LIli = null
                expandHolder.I1iIIilLII1ii_2 = null
                val adController = adView.adController
                BidMachineUtils.logDebug(adController.tag, "onCollapsed")
                HandlerUtils.postOnMain(adController.handler, i1lLLiILI_2(6))
            }
        }
    }

    companion object {

        const val TARGET_EXPAND: Int = 0
        const val TARGET_CLEAR: Int = 1
        const val TARGET_COLLAPSE: Int = 2

        @JvmStatic
        fun startActivityTracked(context: Context?, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after logging, while a null context throws from the !!
            // assertion.
            if (intent == null) {
                return
            }
            // The intent is reported as an ad click before the activity starts.
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            context!!.startActivity(intent)
        }
    }
}
