/*
 * Holds a full-screen ad's listener and an AdView2 that is built on the application context rather
 * than on the passed context.
 */
package io.bidmachine.rendering.ad.fullscreen

import android.content.Context
import com.google.android.material.search.Ill1L1lILi1_2
import io.bidmachine.rendering.ad.view.AdView2
import io.bidmachine.rendering.model.AdParams2
import listeners.FullScreenAdListener

class FullScreenAdController(
        context: Context,
        adParams: AdParams2,
) {

    val logger: Ill1L1lILi1_2 = Ill1L1lILi1_2("FullScreenAd")
    val adView: AdView2? = AdView2(context.applicationContext, adParams)

    /**
     * Null until set, and every callback runnable in this package does nothing while it stays
     * null.
     */
    var listener: FullScreenAdListener? = null
}
