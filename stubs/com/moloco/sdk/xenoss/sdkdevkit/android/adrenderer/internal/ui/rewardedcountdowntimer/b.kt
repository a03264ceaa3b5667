// Stands in for the Moloco SDK's rewarded count-down helper (ad SDK, not to be had): the size
// callback StateUpdateLambda (case 9) hands its state to; it keeps the measured root size.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

object b {
    @JvmStatic
    fun a(state: MutableState<Any?>, size: IntSize) {
        state.value = size
    }
}
