/*
 * Compares the revenue passed in by the caller with a Double threshold and reads no stored stat,
 * so its result depends only on that argument.
 */
package CyreVex

import app.callback.ComparisonMode

class RevenueTrigger(
    baseKey: String,
    val threshold: Double,
    val equals: ComparisonMode,
    behavior: TriggerBehavior,
) : Trigger(baseKey + "_revenue", TriggerType.Revenue, behavior) {

    override fun matches(revenue: Double): Boolean {
        return when (equals) {
            ComparisonMode.EQUAL -> revenue >= threshold
            ComparisonMode.GREATER_THAN -> revenue > threshold
            ComparisonMode.LESS_THAN -> revenue < threshold
        }
    }
}
