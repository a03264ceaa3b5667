package app.remoteconfig

/**
 * "ad_revenue_config": the ascending revenue thresholds, e.g. "0.01,0.03,0.05,0.1", each reported
 * as "ad_revenue_" and its value in hundredths ("ad_revenue_005"). Text without a number keeps
 * the current list.
 */
object AdRevenueConfig {
    var levels: List<Double> = listOf(0.01, 0.03, 0.05, 0.1)

    fun update(text: String) {
        val values = text.split(',').mapNotNull { it.trim().toDoubleOrNull() }.sorted()
        if (values.isNotEmpty()) levels = values
    }
}
