package SyroRel

import TelvoTec.RenderMode
import analytics.stats.PaintAnalytics
import app.api.ColorRepository
import app.api.ErrorResult
import app.base.CompleteUiState
import app.base.DownloadState
import app.base.DownloadStatus
import app.callback.LoadState
import app.callback.ShareViewModel
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.colordb.open.ColorAttributeManager
import app.colorgame.stats.ColorGameStats
import app.colorparse.PaintParseTask
import com.melnelia.framework.ViewIntent
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import downloadstate.ResultDelete
import downloadstate.RetryClick
import downloadstate.WatermarkClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Completed screen of one picture: loads the finished picture for the replay, colours it again
 * (retry), deletes it, and takes the watermark away after the rewarded ad or with VIP.
 */
class ColorDetailViewModel(val paintGroup: PaintItem) : ShareViewModel<CompleteUiState>() {

    override fun initialState(): CompleteUiState =
        CompleteUiState(RenderMode.Idle, null, true, 0, 0, DownloadStatus.None)

    fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is RetryClick -> launchSafely {
                // The picture starts again from no fills; its download stays.
                withContext(Dispatchers.IO) { ColorCacheStore.clearColoring(paintGroup.paintId) }
                paintGroup.colorAttribute.clearProgress()
                // Saved with its My Gallery row, no longer finished, as the editor saves progress.
                ColorAttributeManager.updateColorProgress(0, paintGroup)
                // Only the new Coloring stands over Home: this Completed and the Coloring under it go
                // (showColoring's third argument is navigateTo's popUpToRoot).
                MainNavigator.showColoring(paintGroup, null, true)
            }

            is ResultDelete -> launchSafely {
                withContext(Dispatchers.IO) { ColorCacheStore.clearColoring(paintGroup.paintId) }
                ColorAttributeManager.deleteColorDetail(paintGroup)
                // Back to Home as it was, with the Coloring a picture finished in (under Completed) gone too.
                MainNavigator.navigateTo(MainDest.Home, popUpToRoot = true)
            }

            is WatermarkClick -> PaintAnalytics.reportWatermarkIconClick(paintGroup)

            is DownloadState.RemoveWaterMark -> {
                // The screen drops the watermark first, then the change is saved on the attribute.
                updateState { copy(waterMark = false) }
                val attribute = paintGroup.colorAttribute
                attribute.waterMark = false
                ColorAttributeManager.saveColorAttribute(attribute)
            }
        }
    }

    /**
     * Shows the picture: from its files when they are complete, else after downloading them when
     * forceLoad is set; without files and without forceLoad the load fails.
     */
    suspend fun loadDetail(forceLoad: Boolean) {
        val paintId = paintGroup.paintId
        if (state == LoadState.Loading) return
        state = LoadState.Loading
        if (ColorCacheStore.isComplete(paintId)) {
            updateColorTotal()
            return
        }
        val downloadUrl = paintGroup.colorBean.downloadUrl
        if (downloadUrl == null || !forceLoad) {
            updateState { copy(state = RenderMode.RenderError) }
            state = LoadState.Failed
            return
        }
        downloadPaint(paintId, downloadUrl)
    }

    suspend fun downloadPaint(paintId: String, downloadUrl: String) {
        updateState { copy(state = RenderMode.Render, buttonState = DownloadStatus.Wait) }
        val result = ColorRepository.downloadToFile(downloadUrl, ColorCacheStore.zipPath(paintId))
        val unzipped = result !is ErrorResult && withContext(Dispatchers.IO) { ColorCacheStore.unzip(paintId) }
        if (!unzipped) {
            updateState { copy(state = RenderMode.RenderError) }
            state = LoadState.Failed
            return
        }
        updateColorTotal()
    }

    /** Reads the picture with its fills and shows it; a missing or broken picture fails the load. */
    suspend fun updateColorTotal() {
        val paintId = paintGroup.paintId
        val model = withContext(Dispatchers.IO) { PaintParseTask.load(paintId) }
        if (model == null) {
            updateState { copy(state = RenderMode.RenderError) }
            state = LoadState.Failed
            return
        }
        updateState {
            copy(
                state = RenderMode.RenderSuccess,
                colorData = model,
                waterMark = ColorGameStats.shouldShowWaterMark(paintGroup),
                piecesNum = model.detailData.items.size,
                completedNum = model.coloredInfos.size,
                buttonState = DownloadStatus.None
            )
        }
        state = LoadState.Success
        // A zero total means it was never counted; it is filled once from the region count.
        val attribute = paintGroup.colorAttribute
        if (attribute.colorTotal == 0) {
            attribute.colorTotal = model.detailData.items.size
            ColorAttributeManager.saveColorAttribute(attribute)
        }
    }
}
