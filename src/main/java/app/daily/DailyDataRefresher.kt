package app.daily

import app.api.ColorRepository
import app.api.SuccessResult
import app.api.TypedErrorResult
import app.cache.ContentRepository
import app.callback.CallbackState
import app.content.ColorIndexItemContent
import app.loadstate.LoadInitFail
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadState
import app.tasks3.MessageDispatcher
import com.melnelia.shared.data.model.DailyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun DailyDataViewModel.refreshDaily() {
    val cached = ContentRepository.initDataLazy()
    // Cached entries, if any, are published as Loaded before the network request starts.
    if (cached.isNotEmpty()) {
        val built = DailyData.buildDailyData(cached, true)
        loadMutex.withLock {
            pendingItems.clear()
            pendingItems.addAll(built)
            items = built.toMutableList()
        }
        updateState { copy(stateOrdinal = 2) }
        setState(LoadState.Loaded)
    }

    val pageSize = 42
    when (val result = ColorRepository.fetchColorsPage(size = pageSize, page = 0)) {
        is TypedErrorResult -> {
            lastState = CallbackState.Failed
            // The failure counts as initial only when no cached items were published above.
            setState(LoadInitFail(isInitial = pendingItems.isEmpty()))
            MessageDispatcher.showMessageResource(ColorIndexItemContent.networkErrorMessage())
            return
        }
        is SuccessResult -> {
            lastState = CallbackState.Success
            val responseData = result.data
            // A short page means nothing follows. For example, 30 items against a size of 42 marks
            // the last page.
            isLastPage = (responseData as List<*>).size < pageSize
            val dailyItems = DailyData.buildDailyData(responseData, true)
            val newFirst = dailyItems.firstOrNull()
            // onlineDate is scaled by 1000, so 1,700,000,000 becomes 1,700,000,000,000; a missing
            // first item or date gives 0.
            lastRequestTime = (newFirst?.colorBean?.onlineDate ?: 0L) * 1000
            // Nothing more to do when the newest daily entry is unchanged
            if (newFirst?.paintId != currentDailyData?.paintId ||
                newFirst?.year != currentDailyData?.year ||
                newFirst?.month != currentDailyData?.month ||
                newFirst?.day != currentDailyData?.day
            ) {
                currentDailyData = newFirst
                itemsMutex.withLock {
                    loadedItems.clear()
                    loadedItems.addAll(dailyItems)
                    items = dailyItems.toMutableList()
                }
                // This holds the number of fetched items, not a page index.
                currentPage = responseData.size
                updateState { copy(stateOrdinal = 3) }
                // Persist the fetched page on the IO dispatcher
                val cacheService = ContentRepository.getCacheService()
                withContext(Dispatchers.IO) {
                    cacheService.writeToDiskCache(responseData)
                }
                // This is reached only after the disk write has finished.
                setState(LoadInitSuccess(loadedItems.isEmpty(), isLastPage))
            }
            return
        }
    }
}
