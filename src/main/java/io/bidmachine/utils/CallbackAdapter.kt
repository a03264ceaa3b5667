/*
 * Implements several listener and callback interfaces in one class and forwards each callback to a
 * method on the type that target is cast to. kind picks the branch only in get and onExpandFailed;
 * the other callbacks ignore it. An instance therefore works only for the callbacks whose cast
 * fits target.
 */
package io.bidmachine.utils

import io.bidmachine.protobuf.sdk.LifecycleMetric
import io.bidmachine.protobuf.sdk.OverlapMetric
import io.bidmachine.protobuf.sdk.VisibilityMetric
import io.bidmachine.utils.lazy.LazySupplier
import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.provider.TopicProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.browser.BrowserActivity
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.i1iL1ILlll1lL

class CallbackAdapter(
    val target: Any,
    val kind: Int
): LazySupplier, HyBidAdvertisingId.Listener, TopicProvider.Callback, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener, BrowserActivity.WebViewCloseListener, EventListener.Factory {

    /**
     * A new object is built for every call from target, cast to EventListener, and that call.
     */
    override fun create(call: Call): EventListener {
        return i1iL1ILlll1lL(target as EventListener, call)
    }

    override fun get(): Any? {
        // kind 0 reads target as a VisibilityScope, 1 as an OverlapScope and any other value as a
        // LifecycleState. For kind 1 the result is the OverlapScope text followed by the
        // constant's name.
        return when (kind) {
            0 -> "Unsupported VisibilityScope - " + (target as VisibilityMetric.VisibilityScope).name
            1 -> "Unsupported OverlapScope - " + (target as OverlapMetric.OverlapScope).name
            else -> "Unsupported LifecycleState - " + (target as LifecycleMetric.LifecycleState).name
        }
    }

    override fun onExpandFailed() {
        // Only kind 6 treats target as an AdFeedbackActivity; every other kind expects an
        // AdFeedbackView.
        when (kind) {
            6 -> AdFeedbackActivity.i1lLLiILI(target as AdFeedbackActivity)
            else -> AdFeedbackView.i1lLLiILI(target as AdFeedbackView)
        }
    }

    override fun onHyBidAdvertisingIdFinish(bundle: String?, it: Boolean?) {
        DeviceInfo.i1lLLiILI(target as DeviceInfo, bundle, it)
    }

    override fun onRequestCreated(adRequest: AdRequest) {
        RequestManager.i1lLLiILI(target as RequestManager, adRequest)
    }

    override fun onResult(list: List<*>?) {
        TopicManager.i1lLLiILI(target as TopicManager, list)
    }

    override fun onWebViewCloseRequested() {
        BrowserActivity.i1iL1ILlll1lL(target as BrowserActivity)
    }
}
