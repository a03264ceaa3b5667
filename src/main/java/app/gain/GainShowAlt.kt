package app.gain

import garriria.AdState

/**
 * Prints like GainShow but extends AdViewHolder, not AdDataMapper.
 */
data class GainShowAlt(val data: AdState.GarriRiaData) : AdViewHolder() {
    // Printed under the same name as the GainShow event.
    override fun toString(): String = "GainShow(data=$data)"
}
