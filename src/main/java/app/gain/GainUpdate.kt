package app.gain

import iLllIi1LIi.AdDataMapper

/**
 * Adds payload to the count the overlay shows.
 */
data class GainUpdate(val payload: Int) : AdDataMapper()
