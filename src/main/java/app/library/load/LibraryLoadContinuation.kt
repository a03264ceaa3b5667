/*
 * Loads a category's library list in two phases. Cached entries are shown first, then the remote
 * list is fetched page by page, with pageIndex used as an offset that grows by each raw page's
 * size. Cached and fetched beans both pass through LibraryData.toLibraryData and
 * CategoryManager.updateCategoryList, and libraries is only changed while holding loadMutex. On
 * success the parsed list replaces libraries, load events are sent and the raw beans are written
 * back to the cache; on failure libraries keeps the cached items.
 */
package app.library.load

import app.api.ColorRepository
import app.api.SuccessResult
import app.api.TypedErrorResult
import app.cache.ContentRepository
import app.loadstate.LoadInitFail
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMoreLoading
import app.resources.strings.Res
import app.resources.strings.load_failed
import clock.TimeSource
import com.melnelia.shared.bean.ColorBean
import app.callback.LoadState
import app.tasks3.showMessageResource
import app.theme.CategoryManager
import com.melnelia.shared.data.model.LibraryData
import kotlinx.coroutines.sync.withLock

/**
 * 先读取本地缓存列表并展示，再分页拉取远端列表，
 * 最后更新加载状态、展示列表并写回缓存。
 */
suspend fun CategoryViewModel.loadLibraryPages() {
    val categoryId = category.id
    var initialItems: List<LibraryData> = emptyList()
    val initialCached = ContentRepository.getLibraryList(category)
    if (initialCached.isNotEmpty()) {
        val mapped = CategoryManager.updateCategoryList(
            isFirst = true,
            category = category,
            network = LibraryData.toLibraryData(category, initialCached)
        )
        loadMutex.withLock {
            libraries.clear()
            libraries.addAll(mapped.toList())
            // When hideFinished is true every mapped item is kept; otherwise items whose
            // colorAttribute.finished is set are left out of the visible list, while libraries
            // still holds all of them.
            initialItems = if (hideFinished) {
                mapped.toList()
            } else {
                mapped.filterNot { it.colorAttribute.finished }
            }
            visibleLibraries = initialItems
        }
        updateState {
            copy(
                isLoading = false,
                items = initialItems
            )
        }
        sendUiEvent(LoadMoreLoading)
    }

    // Starts the loop at offset 0, so isFirstPage passes isFirst = true only for the first fetched
    // page.
    pageIndex = 0
    val networkItems = ArrayList<ColorBean>()
    val parsedItems = ArrayList<LibraryData>()
    val loadedItems = ArrayList<LibraryData>()
    var listLoadFinished = false
    // At most 20 requests are made. For example, with hideFinished false, attempt 0 asks for 126
    // items and attempt 1 for 168; a full page that still leaves fewer than 20 unfinished items
    // triggers another request.
    for (attempt in 0 until 20) {
        // 显示全部时每页固定 42 条，否则页长随尝试次数增大
        val pageSize = if (hideFinished) 42 else 42 * (attempt + 3)
        val result = ColorRepository.fetchColorList(categoryId, pageSize, pageIndex)
        when (result) {
            is SuccessResult -> {
                val rawPage = result.data
                val isFirstPage = pageIndex == 0
                pageIndex += rawPage.size
                // An empty page ends the loop as a success, with canLoadMore set to true.
                if (rawPage.isEmpty()) {
                    canLoadMore = true
                    listLoadFinished = true
                    break
                }
                networkItems.addAll(rawPage.toList())
                val networkPageRaw = CategoryManager.updateCategoryList(
                    isFirst = isFirstPage,
                    category = category,
                    network = LibraryData.toLibraryData(category, rawPage)
                ).toList()
                parsedItems.addAll(networkPageRaw)
                val networkPage = if (hideFinished) {
                    networkPageRaw
                } else {
                    networkPageRaw.filterNot { it.colorAttribute.finished }
                }
                loadedItems.addAll(networkPage)
                if (!hideFinished && loadedItems.size < 20 && rawPage.size >= pageSize) continue
                // canLoadMore is true only when the page came back shorter than requested, for
                // example 30 rows for a pageSize of 42.
                canLoadMore = rawPage.size < pageSize
                listLoadFinished = true
                break
            }
            else -> {
                // A failed request still counts as success if earlier pages produced kept items,
                // so partial results are shown instead of an error.
                listLoadFinished = loadedItems.isNotEmpty()
                break
            }
        }
    }
    if (listLoadFinished) {
        state = LoadState.Success
        loadMutex.withLock {
            libraries.clear()
            // libraries receives every parsed item, finished ones included, before
            // filterLibraries(false) runs and visibleLibraries is read for the empty flag.
            libraries.addAll(parsedItems.toList())
        }
        filterLibraries(false)
        sendUiEvent(LoadInitSuccess(visibleLibraries.isEmpty(), canLoadMore))
        // The raw beans are cached, not the mapped items, because getLibraryList returns beans
        // that the next load converts again.
        ContentRepository.cacheLibraryList(category, networkItems)
        lastRefreshTime = TimeSource.instance().currentTimeMillis()
    } else {
        state = LoadState.Failed
        // The flag is true when no cached items were shown before the network load failed.
        sendUiEvent(LoadInitFail(initialItems.isEmpty()))
        showMessageResource(Res.string.load_failed)
    }
}
