package app.colorgame.stats

/** Where the coloring screen stands in leaving: nothing pending, exit after the save, or finish. */
enum class ColorPaletteState {
    None,
    TryExit,
    FinishColor
}
