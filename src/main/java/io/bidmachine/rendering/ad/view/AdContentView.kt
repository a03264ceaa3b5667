/*
 * A plain View that ties its owning AdView2 to this view's window lifecycle and reports each touch
 * before normal dispatch. Detaching from the window marks the ad view unattached and stops its
 * tracking.
 */
package io.bidmachine.rendering.ad.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import io.bidmachine.BidMachineUtils

class AdContentView(
    @JvmField val adView: AdView2,
    context: Context,
) : View(context) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BidMachineUtils.logDebug(adView.tag, "onDetachedFromWindow")
        // Both steps run on every detach, so tracking halts as soon as this content view leaves
        // the window.
        adView.attached = false
        adView.stopTracking()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The touch is reported first and then dispatched unchanged, and the result comes only
        // from the default dispatch.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Never true; measuring always falls through to the default.
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
