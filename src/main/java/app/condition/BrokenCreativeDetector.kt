/*
 * Holds one threshold test on a counter that kind picks once. Each isSatisfied call reads that
 * counter's current value and compares it with value. For kind 2, value 3 and GREATER_THAN, it
 * holds from the fourth interstitial on.
 */
package app.condition

import CyreVex.TriggerType
import ads.events.AdStats
import app.bribenex.BribeNex
import app.callback.ComparisonMode
import app.colorgame.stats.ColorGameStats
import app.config.InstallPrefs

/**
 * Condition on one of the counted values (actions 2 to 7), chosen by kind: 0 completed pictures,
 * 1 opened pictures, 2 interstitials shown, 3 hints used, 4 rewarded ads shown, 5 install day.
 */
class BrokenCreativeDetector(val value: Int, val equal: ComparisonMode, val kind: Int) : AdHolder {
    /**
     * Any kind outside 0 to 4, including 5 or a negative number, falls to InstallDay.
     */
    override val type = when (kind) {
        0 -> TriggerType.CompletePic
        1 -> TriggerType.OpenPic
        2 -> TriggerType.InterAds
        3 -> TriggerType.TipsUsed
        4 -> TriggerType.RewardAds
        else -> TriggerType.InstallDay
    }

    override fun isSatisfied(): Boolean {
        val count = when (type) {
            TriggerType.CompletePic -> ColorGameStats.finishedPicCount
            TriggerType.OpenPic -> ColorGameStats.playPicCount
            TriggerType.InterAds -> AdStats.getInterDisplayCount2()
            TriggerType.TipsUsed -> BribeNex.getConsumeTips2()
            TriggerType.RewardAds -> AdStats.getRewardDisplayCount2()
            else -> InstallPrefs.getStateStore().getInstallDayNumber()
        }
        // Every comparison except EQUAL is strict; there is no at-least mode.
        return when (equal) {
            ComparisonMode.EQUAL -> count == value
            ComparisonMode.GREATER_THAN -> count > value
            ComparisonMode.LESS_THAN -> count < value
        }
    }
}
