/*
 * Wraps one GarriRiaData value in a data class extending AdViewHolder.
 */
package app.gain

import app.garriria.GarriRiaData

data class GainHide(val data: GarriRiaData) : AdViewHolder()
