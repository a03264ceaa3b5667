/*
 * Runs one of three suspend actions on the view model, chosen by variant. Variants 0 and 1 remove
 * the paint's stored data, either the whole id directory or only its cache, delete its color
 * detail, then set a state and reset it. Any other variant holds the load open for a minimum time
 * before publishing success.
 */
package app.ads.actions

import app.callback.LoadState
import app.clock.AppClock
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.colorpaint.CacheCleared
import app.colorpaint.IdDirectoryDeleted
import app.colorpaint.LoadFinished
import app.lottie.PreviewLambdas
import kotlinx.coroutines.delay

/**
 * Suspend actions of [ColorPaintViewModel]: removing the paint's stored data (0, 1)
 * or finishing a load after at least 1500 ms have passed (other values).
 */
suspend fun delayedLoadCoroutine(
    viewModel: ColorPaintViewModel,
    variant: Int
) {
    when (variant) {
        0 -> {
            // colorItem must be non-null here, since the !! throws NullPointerException otherwise.
            ColorCacheStore.deleteIdDirectory(viewModel.colorItem!!.paintId)
            ColorAttributeManager.deleteColorDetail(viewModel.colorItem!!)
            viewModel.setState(IdDirectoryDeleted)
            viewModel.resetState()
            return
        }

        1 -> {
            ColorCacheStore.clearCache(viewModel.colorItem!!.paintId)
            ColorAttributeManager.deleteColorDetail(viewModel.colorItem!!)
            viewModel.setState(CacheCleared)
            viewModel.resetState()
            return
        }

        else -> {
            val elapsed =
                AppClock.now().toEpochMillis() - viewModel.lastUpdateTime
            // For example, if the last update was 400 ms ago, the coroutine waits another 1100 ms;
            // at 1500 ms or more it goes on without waiting.
            if (elapsed < 1500) {
                delay(1500 - elapsed)
            }
            viewModel.setUiState(PreviewLambdas(24))
            viewModel.setState(LoadFinished)
            viewModel.loadState = LoadState.Success
        }
    }
}
