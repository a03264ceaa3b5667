package app.colorgame.stats

/** Downloads, unpacks and parses one picture for the coloring screen. */
class DownloadTask(
    private val owner: ColorPaletteViewModel,
    private val paintId: String,
    private val downloadUrl: String,
    private val completion: Any?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        ColorPaletteViewModel.downloadAndParse(owner, paintId, downloadUrl)
    }
}
