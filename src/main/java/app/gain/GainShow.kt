/*
 * Wraps one GarriRiaData value in a data class extending AdDataMapper.
 */
package app.gain

import iLllIi1LIi.AdDataMapper
import app.garriria.GarriRiaData

data class GainShow(val data: GarriRiaData) : AdDataMapper()
