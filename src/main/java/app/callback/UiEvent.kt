package app.callback

/** A one-off event a view model sends to its screen; each screen has its own event types. */
typealias UiEvent = Any
