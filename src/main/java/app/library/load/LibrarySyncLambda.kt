/*
 * Loads the next batch of color entries for the view model's category and appends it to its
 * libraries. The loop makes up to 20 requests, each asking for more than the last, until the
 * filtered results are enough or the server runs out. Then it updates state and sends a success or
 * failure UI event.
 */
package app.library.load

import app.api.ColorRepository
import app.api.SuccessResult
import app.api.TypedErrorResult
import app.callback.LoadState
import app.loadstate.LoadMoreFail
import app.loadstate.LoadMoreSuccess
import app.resources.strings.Res
import app.resources.strings.load_failed
import app.tasks3.showMessageResource
import app.theme.CategoryManager
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import kotlinx.coroutines.sync.withLock

internal suspend fun CategoryViewModel.syncLibraries() {
    val currentCategoryId = category.id
    val allLibraries = mutableListOf<LibraryData>()
    val snapshot = mutableListOf<LibraryData>()
    val filteredItems = mutableListOf<LibraryData>()
    
    // 最多请求 20 次，次数用尽仍未结束则视为失败
    var isError = true
    
    var loopIndex = 0
    while (loopIndex < 20) {
        // With hideFinished false the request grows each pass (loopIndex 0 gives 126, 1 gives 168,
        // 2 gives 210). With hideFinished true it stays at 42.
        val targetSize = if (hideFinished) 42 else 42 * (loopIndex + 3)
        when (val result = ColorRepository.fetchColorList(currentCategoryId, targetSize, pageIndex)) {
            is SuccessResult<*> -> {
                val fetchedItems = result.data as List<ColorBean>
                val isFirstPage = pageIndex == 0
                // pageIndex is used as an offset, so it moves forward by the number of items
                // actually returned.
                pageIndex += fetchedItems.size
                
                if (fetchedItems.isNotEmpty()) {
                    val convertedItems = LibraryData.toLibraryData(category, fetchedItems)
                    allLibraries.addAll(convertedItems)
                    
                    val groupedItems = CategoryManager.updateCategoryList(isFirstPage, category, convertedItems)
                    snapshot.addAll(groupedItems)
                    
                    val finalItems = if (hideFinished) groupedItems else groupedItems.filter { !it.colorAttribute.finished }
                    filteredItems.addAll(finalItems)
                    
                    // 过滤掉已完成项后不足一页，且服务端可能还有数据时，扩大请求量继续拉取
                    if (!hideFinished && filteredItems.size < 20 && fetchedItems.size >= targetSize) {
                        // Increment before continue; without it the same request size would repeat
                        // until the loop limit never changed.
                        loopIndex++
                        continue
                    }
                    canLoadMore = fetchedItems.size < targetSize
                } else {
                    canLoadMore = true
                }
                isError = false
            }
            else -> {
                // A failed request counts as an error only if no filtered items have been
                // collected on earlier passes.
                isError = filteredItems.isEmpty()
            }
        }
        // Every path except the continue above leaves after one pass.
        break
    }
    
    if (isError) {
        this.state = LoadState.Failed
        sendUiEvent(LoadMoreFail)
        showMessageResource(Res.string.load_failed)
    } else {
        this.state = LoadState.Success
        // The grouped, unfiltered snapshot is appended under loadMutex, and only after that is
        // filtering re-run.
        loadMutex.withLock { libraries.addAll(snapshot) }
        this.filterLibraries(false)
        sendUiEvent(LoadMoreSuccess(canLoadMore))
    }
}
