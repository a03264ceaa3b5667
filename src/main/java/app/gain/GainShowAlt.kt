package app.gain

import app.garriria.GarriRiaData

/**
 * Prints like GainShow but extends AdViewHolder, not AdDataMapper.
 */
data class GainShowAlt(val data: GarriRiaData) : AdViewHolder() {
    // Printed under the same name as the GainShow event.
    override fun toString(): String = "GainShow(data=$data)"
}
