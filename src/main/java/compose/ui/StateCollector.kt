/*
 * A flow collector whose behaviour is chosen by caseIndex: it either turns banner events into UI
 * state or latches a boolean signal into state.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import events.BannerDismissed
import events.BannerEvent
import events.BannerShown
import flags.GlobalState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 合并的 FlowCollector，由 caseIndex 决定行为：
 *
 * - 0 → 把横幅事件映射为界面状态写入 state
 * - 其他 → 收到 true 时把 state 设为 true，并清除全局标记
 */

class StateCollector(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The value must be a BannerEvent, otherwise the cast throws.
                val event = value as BannerEvent
                when (event) {
                    is BannerShown -> state.value = BannerVisible(event.primary, event.secondary)
                    BannerDismissed -> state.value = BannerHidden
                }
            }
            else -> {
                // A false emission changes nothing; a true one sets state and clears the global
                // flag, so repeated true values just reapply both.
                if (value as Boolean) {
                    state.value = true
                    GlobalState.flag.set(false)
                }
            }
        }
    }
}
