/*
 * Compares the install day number from the install state store with threshold under the chosen
 * ComparisonMode and ignores revenue.
 */
package CyreVex

import app.callback.ComparisonMode
import app.config.InstallPrefs

class InstallDayTrigger(
    baseKey: String,
    val threshold: Int,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_install_day", TriggerType.InstallDay, behavior) {

    /**
     * With EQUAL and threshold 3, this matches only while getInstallDayNumber() returns 3; GREATER_THAN
     * matches from 4 on.
     */
    override fun matches(revenue: Double): Boolean {
        val installDay = InstallPrefs.getStateStore().getInstallDayNumber()
        // The day is read again on each call, so an EQUAL trigger stops matching once the day
        // number moves past threshold.
        return when (equals) {
            ComparisonMode.EQUAL -> installDay == threshold
            ComparisonMode.GREATER_THAN -> installDay > threshold
            ComparisonMode.LESS_THAN -> installDay < threshold
        }
    }
}
