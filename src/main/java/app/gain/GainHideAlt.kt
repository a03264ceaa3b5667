package app.gain

import iLllIi1LIi.AdDataMapper
import app.garriria.GarriRiaData

/**
 * Only the printed name matches GainHide; equals still tells the two classes apart.
 */
data class GainHideAlt(val data: GarriRiaData) : AdDataMapper() {
    // Printed under the same name as the GainHide event.
    override fun toString(): String = "GainHide(data=$data)"
}
