package app.event3

/**
 * A short message the app shows over the current screen.
 */
abstract class ToastEvent
