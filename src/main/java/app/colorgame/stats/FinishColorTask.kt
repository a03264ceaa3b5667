package app.colorgame.stats

/** Leaves the finished picture for the Completed screen. */
class FinishColorTask(
    private val owner: ColorPaletteViewModel,
    private val completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        MainLaunchTask(owner).launch()
    }
}
