// Stands in for the Moloco SDK's VAST compose helper (ad SDK, not to be had): the flag callback
// StateUpdateLambda (case 10) hands its state to; it keeps the flag.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.MutableState

object j {
    @JvmStatic
    fun a(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}
