package app.ads

/** A rewarded-ad loader that the MAX rewarded callbacks notify. */
interface AdListenerRegistry
