package app.colordata

/**
 * Holds a SplashViewModel together with one PaintItem. Equality and copy cover both.
 */
data class DetailState(val state: SplashViewModel, val detail: PaintItem)
