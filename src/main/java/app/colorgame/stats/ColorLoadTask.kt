package app.colorgame.stats

import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.melnelia.event.ColorPaintEvent
import app.melnelia.state.UiState
import app.melnelia.paint.ColorPaintViewModel as PaintViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend steps that load palette and paint data.
 */
class ColorLoadTask(
    private val viewModel: ColorPaletteViewModel,
    private val key: String,
    private val name: String,
    private val paint: PaintViewModel,
    private val item: app.colordata.PaintItem
) {

    suspend fun loadPalette() {
        viewModel.loadPaletteData(key, name)
    }

    /**
     * Returns the cached value for [cacheKey], or computes it with [block] and stores it.
     */
    suspend fun loadCached(cache: MutableMap<Any?, Any?>, cacheKey: Any?, block: suspend () -> Any?): Any? {
        // A cached null fails the elvis check, so null results are never reused: block runs again
        // and re-stores null on every call.
        return cache[cacheKey] ?: block().also { cache[cacheKey] = it }
    }

    /**
     * Downloads the paint when it is not cached yet, otherwise loads the cached paint on the IO dispatcher.
     */
    suspend fun loadPaint() {
        // Paints not yet complete in the cache are downloaded; a null downloadUrl gives event 17
        // and Failed without any download.
        if (!ColorCacheStore.isComplete(key)) {
            val downloadUrl = item.colorBean.downloadUrl
            if (downloadUrl == null) {
                paint.sendUiEvent(ColorPaintEvent(17))
                paint.state = UiState.Failed
            } else {
                paint.sendUiEvent(ColorPaintEvent(18))
                paint.savePaint(key, downloadUrl)
            }
        } else {
            val paintItem = paint.paintItem
            // A missing paintItem takes the same failure path as loadSavedPaint returning false.
            val loaded = if (paintItem == null) {
                false
            } else {
                withContext(Dispatchers.IO) { paint.loadSavedPaint(key, paintItem) }
            }
            // Only the disk load runs on IO; onPaintLoaded and the state change run back on the
            // caller's dispatcher.
            if (loaded) {
                paint.onPaintLoaded()
            } else {
                paint.sendUiEvent(ColorPaintEvent(16))
                paint.state = UiState.Failed
            }
        }
    }
}
