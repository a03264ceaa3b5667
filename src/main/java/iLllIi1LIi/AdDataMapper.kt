package iLllIi1LIi

/**
 * Base of the intents a view model takes from its screen (the hint overlay's show, hide and
 * update, the app-wide toast and screen-size events).
 */
abstract class AdDataMapper
