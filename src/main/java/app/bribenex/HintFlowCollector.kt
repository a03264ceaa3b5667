/*
 * Collects flow values into two Compose states, a payload and an active flag, with kind choosing
 * how values are read. Kind 0 treats them as AdViewHolder events that show or hide the hint, and
 * other kinds treat them as PaintCallbackBase results that only act on QuestionAction. When an
 * interstitial scene has shown successfully, activation waits for a HintDismissListener instead of
 * being set at once.
 */
package app.bribenex

import ads.events.InterstitialAdController
import ads.events.RewardedSceneManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import app.gain.AdViewHolder
import app.gain.GainHide
import app.gain.GainShowAlt
import app.paint.callback.PaintCallbackBase
import app.paint.callback.QuestionAction

class HintFlowCollector(
    val hintState: MutableState<Any?>,
    val isActive: MutableState<Boolean>,
    val kind: Int
) : FlowCollector2<Any?>{
    override suspend fun emit(value: Any?) {
                when (kind) {
                    0 -> {
                        // Kind 0 expects AdViewHolder values, and any other type makes the cast
                        // throw. AdViewHolder subtypes other than these two change nothing.
                        when (val event = value as AdViewHolder) {
                            is GainShowAlt -> {
                                // 1. 设置需要显示的数据
                                this.hintState.value = event.data

                                // Creates the scene manager on first use, so the shownSuccessfully
                                // check below reads a real instance.
                                if (RewardedSceneManager.instance== null) {
                                    RewardedSceneManager.instance = InterstitialAdController()
                                }

                                val scene = RewardedSceneManager.instance

                                // 插屏广告显示中时由 HintDismissListener 回调更新 isActive，否则直接显示
                                if (scene != null && scene.shownSuccessfully) {
                                    // This listener sets isActive to true when the scene stops and
                                    // then removes itself.
                                    var listener = HintDismissListener(this.isActive, 0)
                                    scene.addListener(listener)
                                } else {
                                    this.isActive.value = true
                                }
                            }

                            is GainHide -> {
                                this.isActive.value = false
                            }
                        }
                    }
                    else -> {
                        // A null value or one of any other type makes this cast throw.
                        val result = value as PaintCallbackBase
                        if (result is QuestionAction) {
                            this.hintState.value = result.data
                            this.isActive.value = true
                        }
                    }
                }
                return Unit
            }
}
