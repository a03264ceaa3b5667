package app.colorgame.config

object CanvasConfig {
    /** The picture's progress, in percent, at which the editor's progress bar is full. */
    const val maxScalePercent = 100
}
