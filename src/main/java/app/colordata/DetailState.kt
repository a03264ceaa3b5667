package app.colordata

/**
 * Holds a change of mode (such as Delete) together with one PaintItem. Equality and copy cover both.
 */
data class DetailState(val state: ModeChange, val detail: PaintItem)
