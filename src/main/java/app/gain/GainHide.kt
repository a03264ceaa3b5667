package app.gain

import garriria.AdState

/**
 * Equality and hashCode depend only on data.
 */
data class GainHide(val data: AdState.GarriRiaData) : AdViewHolder()
