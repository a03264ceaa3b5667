/*
 * Fetches one batch of daily colour data from ColorRepository and merges it into the view model.
 * The request size depends on whether the view model's currentPage is zero. On success it replaces
 * or extends the view model's list under loadMutex, advances currentPage, pushes the items into
 * the UI state and sends a load-more event. Any other result marks the load failed, sends
 * LoadMoreFail and shows a message.
 */
package app.daily

import app.api.ColorRepository
import app.api.SuccessResult
import app.callback.LoadState
import app.loadstate.LoadMoreFail
import app.loadstate.LoadMoreSuccess
import app.resources.strings.Res
import app.resources.strings.load_failed
import app.tasks3.showMessageResource
import com.melnelia.shared.data.model.DailyData
import kotlinx.coroutines.sync.withLock

/**
 * 加载 [DailyDataViewModel] 的下一页每日数据。
 */
class DailyPageLoader(private val viewModel: DailyDataViewModel) {

    suspend fun load() {
        val currentPage = viewModel.currentPage
        // 首次加载取 84 条，之后每次取 42 条
        val pageSize = if (currentPage == 0) {
            84
        } else {
            42
        }

        val apiResult = ColorRepository.fetchColorsPage(
            size = pageSize,
            page = currentPage,
        )

        when (apiResult) {
            is SuccessResult -> {
                val rawData = apiResult.data
                viewModel.state = LoadState.Success

                // hasMore is true only when the batch filled the request; for example, 30 rows on
                // a 42-row request makes LoadMoreSuccess receive true.
                val hasMore = rawData.size >= pageSize
                // clearIndex is set only for the first batch.
                val newItems = DailyData.buildDailyData(
                    sourceData = rawData,
                    clearIndex = currentPage == 0,
                )

                // 使用 mutex 确保数据更新和 items 列表更新的原子性
                viewModel.loadMutex.withLock {
                    if (currentPage == 0) {
                        // 首次加载，完全替换列表
                        viewModel.pendingItems.clear()
                        viewModel.pendingItems.addAll(newItems)
                        // items gets its own copy of the new batch, so later appends to
                        // pendingItems do not change it.
                        viewModel.items = newItems.toList()
                    } else {
                        // 加载更多，追加到列表
                        viewModel.pendingItems.addAll(newItems)
                        viewModel.items = viewModel.pendingItems.toList()
                    }
                }

                // currentPage advances by the number of rows received, not by one: 84 rows on the
                // first call make the next call request page 84 with size 42.
                viewModel.currentPage = viewModel.currentPage + rawData.size
                // This runs after the lock is released and reads the items set inside it.
                viewModel.updateState { it.copy(isLoading = false, items = viewModel.items) }
                viewModel.sendUiEvent(LoadMoreSuccess(!hasMore))
            }
            else -> {
                viewModel.state = LoadState.Failed
                viewModel.sendUiEvent(LoadMoreFail)
                showMessageResource(Res.string.load_failed)
            }
        }
    }
}
