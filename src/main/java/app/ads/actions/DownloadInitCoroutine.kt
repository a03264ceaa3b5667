/*
 * Private suspend extensions decide how a paint screen, a detail screen and the splash screen load
 * their data. The two paint helpers check ColorCacheStore for the saved argument first: a complete
 * entry leads to updateColorTotal, while an incomplete one is downloaded only when forceLoad is
 * set and a download URL exists. Otherwise they send a numbered UI event and set LoadState.Failed.
 * The splash helper records CategoryState timing around ColorRepository.fetchInit when forceLoad
 * is false, then continues, reports a failure or retries after a delay.
 */
package app.ads.actions

import analytics.stats.CategoryState
import app.api.ColorRepository
import app.api.TypedErrorResult
import app.api.SuccessResult
import app.cache.ContentRepository
import app.callback.LoadState
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.daily.ui.SetupLambda
import SyroRel.ColorDetailViewModel
import app.lottie.PreviewLambdas
import app.paint.callback.DataState
import app.splash2.SplashViewModel
import app.splash2.MainNavLambda
import app.time.AppClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun ColorPaintViewModel.loadPaintIfMissing(savedArg: String, forceLoad: Boolean) {
    if (!ColorCacheStore.isComplete(savedArg)) {
        // The colorItem!! read requires colorItem to be set whenever the cache is incomplete; a
        // null colorItem throws here.
        val downloadUrl = colorItem!!.colorBean.downloadUrl
        if (downloadUrl == null) {
            sendUiEvent(PreviewLambdas(20))
            state = LoadState.Failed
        } else if (forceLoad) {
            sendUiEvent(PreviewLambdas(21))
            fetchPaintAndSave(savedArg, downloadUrl)
        } else {
            // Without forceLoad an incomplete cache is not fetched, so the screen ends in Failed.
            sendUiEvent(PreviewLambdas(22))
            state = LoadState.Failed
        }
    } else {
        // saved is true only when colorItem is non-null; otherwise the Failed branch below runs.
        val saved = if (colorItem == null) false else withContext(Dispatchers.IO) { colorItem != null }
        if (saved) updateColorTotal()
        else { sendUiEvent(PreviewLambdas(19)); state = LoadState.Failed }
    }
}

private suspend fun ColorDetailViewModel.loadDetailIfMissing(savedArg: String, forceLoad: Boolean) {
    if (!ColorCacheStore.isComplete(savedArg)) {
        val downloadUrl = paintGroup.colorBean.downloadUrl
        if (downloadUrl == null) {
            sendUiEvent(SetupLambda(21))
            state = LoadState.Failed
        } else if (forceLoad) {
            sendUiEvent(SetupLambda(22))
            downloadPaint(savedArg, downloadUrl)
        } else {
            sendUiEvent(SetupLambda(23))
            state = LoadState.Failed
        }
    } else {
        val saved = withContext(Dispatchers.IO) { true }
        if (saved) updateColorTotal()
        else { sendUiEvent(SetupLambda(20)); state = LoadState.Failed }
    }
}

/**
 * With forceLoad true, the CategoryState bookkeeping, splash preparation and timeout cancellation
 * are skipped, and failures retry instead of being reported.
 */
private suspend fun SplashViewModel.runSplashLoad(forceLoad: Boolean) {
    if (!forceLoad) {
        CategoryState.wasForeground = true
        CategoryState.lastSyncMillis = AppClock.now().toEpochMillis()
        prepareSplash()
        ColorAttributeManager.preload()
        cachedInit = ContentRepository.loadCachedInit()
    }
    val result = ColorRepository.fetchInit()
    if (!forceLoad) {
        if (CategoryState.isTracking) {
            val trackStart = CategoryState.trackStartMillis
            if (trackStart != 0L) {
                // add the time elapsed since tracking started, never a negative amount
                val elapsed = AppClock.now().toEpochMillis() - CategoryState.trackStartMillis
                CategoryState.trackedMillis += if (elapsed >= 0L) elapsed else 0L
            }
        }
        CategoryState.wasForeground = false
        CategoryState.loadEndMillis = AppClock.now().toEpochMillis()
        val job = timeoutJob
        if (job != null) {
            // An exception from cancelling the timeout job is swallowed, so the result handling
            // below still runs.
            try {
                job.cancel()
            } catch (e: Throwable) {
            }
        }
    }
    when (result) {
        is SuccessResult -> {
            val init = result.data
            val categoryList = init.categoryList
            // waitForSplash runs only for a non-null, non-empty category list; an empty list is
            // handled like a failed request.
            if (categoryList != null && categoryList.isNotEmpty()) waitForSplash(init, forceLoad)
            else if (!forceLoad) reportLoadFailure("category is empty")
            else { delay(500L); retryLoad() }
        }
        is TypedErrorResult -> {
            if (!forceLoad) reportLoadFailure(result.errorMsg ?: "request unknown error")
            else { delay(500L); retryLoad() }
        }
    }
    if (!forceLoad) {
        // startLoading(null) is called only if the splash UI has not already reached LoadFinished.
        if (splashJob.uiState.value.state != DataState.LoadFinished) startLoading(null)
    } else {
        // In forced mode the helper waits one second before sending the navigation event,
        // whichever branch ran above.
        delay(1000L)
        sendUiEvent(MainNavLambda(16))
    }
}
