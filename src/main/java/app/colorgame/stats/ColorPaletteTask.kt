package app.colorgame.stats

/**
 * The delayed steps of the coloring screen, by kind: 0 follows subscription changes, 1 exits
 * after a save, 2 enables the zoom guide, 3 is the autosave and 4 finishes the picture.
 */
class ColorPaletteTask(
    private val owner: ColorPaletteViewModel,
    private val completion: Any?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val steps = StartupSequence(owner)
        when (kind) {
            0 -> steps.collectSubscribed()
            1 -> steps.tryExit()
            2 -> steps.enableGuideAfterDelay()
            3 -> steps.loadColorAfterDelay()
            else -> steps.finishColorAfterDelay()
        }
    }
}
