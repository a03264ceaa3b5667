package app.gain

/**
 * Base of the one-off events the hint overlay's view model sends to its screen.
 */
abstract class AdViewHolder
