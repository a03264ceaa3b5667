/*
 * Runs one step of an indexed sequence: optional vibration, then onFirst(firstArg), plus
 * onLast(lastArg) when index equals count - 1.
 */
package app.animation

import app.device.BuildTimeInfo
import app.settings.WinterConfig
import app.garriria.AdState

class SequenceStepAction(

    val index: Int,
    val count: Int,
    val onFirst: ((AdState.TipsItem) -> Unit)?,
    val firstArg: AdState.TipsItem,
    val onLast: ((AdState.GarriRiaData) -> Unit)?,
    val lastArg: AdState.GarriRiaData

) : () -> Unit {

    override fun invoke() {
        val isVibrationEnabled = WinterConfig.isVibrationEnabled()
        // Vibrates only when the setting reads true.
        if (isVibrationEnabled == true) {
            BuildTimeInfo.Haptics.vibrate()
        }

        val lastRingIndex = count - 1
        val firstAction = onFirst

        // With count 3, index 2 runs onFirst then onLast, while indices 0 and 1 run onFirst alone.
        if (index == lastRingIndex) {
            firstAction?.invoke(firstArg)
            onLast?.invoke(lastArg)
        } else {
            firstAction?.invoke(firstArg)
        }
    }

}
