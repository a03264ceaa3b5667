package app.gain

import iLllIi1LIi.AdDataMapper
import garriria.AdState

/**
 * Equality and hashCode depend only on data.
 */
data class GainShow(val data: AdState.GarriRiaData) : AdDataMapper()
