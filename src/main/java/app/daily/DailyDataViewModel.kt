/*
 * Holds the daily feed's paging state and turns intents into loads guarded by the shared
 * LoadState. Load, and Resume once no load is idle or running, go through requestLoad. requestLoad
 * skips a reload when pending items exist and the last request was on the same calendar day.
 * LoadMore starts a DailyPageLoader instead. publishItems refreshes the item list under loadMutex
 * and then pushes a new LoadMoreUiState built by DailyStateUpdater.
 */
package app.daily

import app.callback.LoadState
import app.callback.ShareViewModel
import app.colordb.open.ColorAttributeManager
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMoreUiState
import com.melnelia.shared.data.model.DailyData
import clock.TimeSource
import kotlinx.coroutines.sync.Mutex
import app.device.DateUtils

class DailyDataViewModel : ShareViewModel<LoadMoreUiState>() {
    @JvmField var currentPage: Int = 0
    @JvmField var noMore: Boolean = false
    @JvmField var items: List<Any?> = emptyList()
    /**
     * Insertion-ordered set, so repeated items are kept once and in the order first added.
     */
    @JvmField val pendingItems: LinkedHashSet<Any?> = LinkedHashSet()
    @JvmField val loadedItems: LinkedHashSet<Any?> = LinkedHashSet()
    /**
     * Compared by calendar day against TimeSource's current time in requestLoad to decide whether
     * pending items are still fresh.
     */
    @JvmField var lastRequestTime: Long = 0L
    @JvmField var dailyData: DailyData? = null
    @JvmField val loadMutex = Mutex()
    @JvmField val stateMutex = Mutex()

    init {
        // A picture changed or deleted in the editor publishes the items again.
        launchSafely { ColorAttributeManager.gallery.collect(EventCollector(this@DailyDataViewModel, 1)) }
    }

    /**
     * The list is replaced with a copy while loadMutex is held, so the swap cannot interleave with
     * other holders of that lock.
     */
    suspend fun publishItems() {
        val mutex = loadMutex
        mutex.lock()
        try {
            items = items.toList()
        } finally {
            mutex.unlock()
        }
        // The state update runs only after the lock is released, so loadMutex is not held across
        // it.
        updateState { DailyStateUpdater(this@DailyDataViewModel, 1)(it) as LoadMoreUiState }
    }

    override fun initialState(): LoadMoreUiState {
        // Starts at page 0 with no items.
        return LoadMoreUiState(0, emptyList<Any?>(), false)
    }

    fun handleIntent(intent: DailyDataIntent) {
        when (intent) {
            DailyDataIntent.Load -> {
                requestLoad()
            }
            DailyDataIntent.LoadMore -> {
                // A load-more that arrives during a load is dropped.
                if (state != LoadState.Loading) {
                    // Loading is set before launching, so a second LoadMore that arrives before
                    // the coroutine starts is also dropped.
                    state = LoadState.Loading
                    launchSafely { DailyPageLoader(this@DailyDataViewModel).load() }
                }
            }
            DailyDataIntent.Resume -> {
                // Resume does nothing while Idle or Loading, so it neither starts from idle nor
                // interrupts a running load.
                if (state != LoadState.Idle && state != LoadState.Loading) {
                    requestLoad()
                }
            }
        }
    }

    fun requestLoad() {
        // Loading acts as the only guard, so at most one refresh is started at a time.
        if (state == LoadState.Loading) return
        if (
            pendingItems.isNotEmpty() &&
            DateUtils.isSameDay(lastRequestTime, TimeSource.instance().currentTimeMillis())
        ) {
            // 同一天内已有待处理数据时直接发送事件，不重新加载
            sendUiEvent(LoadInitSuccess(pendingItems.isEmpty(), noMore))
            return
        }
        // Set before launching so repeated calls return at the guard above.
        state = LoadState.Loading
        launchSafely { refreshDaily() }
    }
}
