package app.config

/**
 * Case index of a highlight-area setting held by HighlightConfig.
 */
class ColorConfig(@JvmField val index: Int)
