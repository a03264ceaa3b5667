/*
 * Refreshes the daily color list in two phases. It first shows any cached list, then fetches page
 * 0 from the network and replaces the list only when the newest entry differs from dailyData. Each
 * phase swaps pendingItems and items under loadMutex, updates state, then sends a UI event. A
 * failed fetch leaves the cached list in place and reports a failed initial load.
 */
package app.daily

import app.api.ColorRepository
import app.api.SuccessResult
import app.cache.ContentRepository
import app.callback.LoadState
import app.loadstate.LoadInitFail
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMoreLoading
import app.loadstate.LoadMoreUiState
import app.resources.strings.Res
import app.resources.strings.load_failed
import app.tasks3.showMessageResource
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.DailyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun DailyDataViewModel.refreshDaily() {
    val cacheService = ContentRepository.getCacheService()
    // The cache read runs on the IO dispatcher. An empty result skips the cached phase entirely.
    val cached = withContext(Dispatchers.IO) { cacheService.getJsonList<ColorBean>("daily_cache") }
    if (cached.isNotEmpty()) {
        val built = DailyData.buildDailyData(cached, true)
        // pendingItems and items are replaced together under the lock, so code holding loadMutex
        // never sees them out of step.
        loadMutex.withLock {
            pendingItems.clear()
            pendingItems.addAll(built)
            items = built.toMutableList()
        }
        updateState { DailyStateUpdater(this@refreshDaily, 2)(it) as LoadMoreUiState }
        sendUiEvent(LoadMoreLoading)
    }

    val pageSize = 42
    when (val result = ColorRepository.fetchColorsPage(size = pageSize, page = 0)) {
        !is SuccessResult -> {
            state = LoadState.Failed
            // The flag is true when pendingItems is still empty, for example when no cached list
            // was shown.
            sendUiEvent(LoadInitFail(pendingItems.isEmpty()))
            showMessageResource(Res.string.load_failed)
            return
        }
        is SuccessResult -> {
            state = LoadState.Success
            val responseData = result.data
            // A short page ends paging. With pageSize 42, receiving 30 items sets noMore to true,
            // while exactly 42 leaves it false.
            noMore = responseData.size < pageSize
            val dailyItems = DailyData.buildDailyData(responseData, true)
            val newFirst = dailyItems.firstOrNull()
            // onlineDate is multiplied by 1000, so a first item dated 1700 gives 1700000. An empty
            // response gives 0.
            lastRequestTime = (newFirst?.colorBean?.onlineDate ?: 0L) * 1000
            // Nothing more to do when the newest daily entry is unchanged
            if (newFirst?.paintId != dailyData?.paintId ||
                newFirst?.year != dailyData?.year ||
                newFirst?.month != dailyData?.month ||
                newFirst?.day != dailyData?.day
            ) {
                dailyData = newFirst
                loadMutex.withLock {
                    pendingItems.clear()
                    pendingItems.addAll(dailyItems)
                    items = dailyItems.toMutableList()
                }
                // currentPage is set to the count of items received, such as 42, rather than to a
                // page index.
                currentPage = responseData.size
                updateState { DailyStateUpdater(this@refreshDaily, 3)(it) as LoadMoreUiState }
                // Persist the fetched page on the IO dispatcher
                withContext(Dispatchers.IO) {
                    // The cache is overwritten only on this changed-entry path, so an unchanged
                    // fetch leaves the cached list as it was.
                    cacheService.putJson("daily_cache", responseData)
                }
                sendUiEvent(LoadInitSuccess(pendingItems.isEmpty(), noMore))
            }
            return
        }
    }
}
