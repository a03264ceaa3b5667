/*
 * Turns ad lifecycle callbacks into updates of a shared Compose flag, with kind picking the
 * branch: kind 0 raises the flag on stop and then unregisters itself, other kinds lower it on stop
 * and close any pause in CategoryState, and kind 1 raises it on pause.
 */
package app.bribenex

import ads.events.InterstitialAdController
import ads.events.LifecycleCallbacks
import ads.events.RewardedSceneManager
import analytics.stats.CategoryState
import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock

class HintDismissListener(
    val isActive: MutableState<Boolean>,
    val kind: Int
) : LifecycleCallbacks() {

    override fun onStop() {
        when (kind) {
            0 -> {
                this.isActive.value = true

                if (RewardedSceneManager.instance == null) {
                    RewardedSceneManager.instance = InterstitialAdController()
                }

                // 回调一次后即取消注册
                RewardedSceneManager.instance?.listeners?.remove(this)
            }
            else -> {
                this.isActive.value = false

                // 若处于暂停状态，则结束暂停并记录时间
                if (CategoryState.paused) {
                    CategoryState.paused = false
                    CategoryState.resumeMillis =
                        Clock.System.now().toEpochMilliseconds()
                }
            }
        }
    }

    /**
     * Only kind 1 reacts here, and the pause it opens, with its start time, is the one that the
     * stop branch for kinds other than 0 later ends.
     */
    override fun onPause() {
        when (kind) {
            1 -> {
                this.isActive.value = true

                // 若会话已记录，则标记暂停并记录时间
                if (CategoryState.sessionRecorded) {
                    CategoryState.paused = true
                    CategoryState.dailyPaintMillis =
                        Clock.System.now().toEpochMilliseconds()
                }
            }
        }
    }
}
