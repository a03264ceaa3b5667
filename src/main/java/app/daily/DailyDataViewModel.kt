package app.daily

import app.callback.LoadState
import app.callback.ShareViewModel
import app.callback.UiState
import app.loadstate.LoadInitSuccess
import app.loadstate.PageState
import com.melnelia.shared.data.model.DailyData
import compose.ui.ColorShowCoroutine
import intents.LoadIntent
import intents.RefreshIntent
import intents.ResumeIntent
import kotlin.collections.CollectionsKt
import locks.SuspendLock
import mvi.MviIntent
import time.AppClock
import app.device.DateUtils

class DailyDataViewModel : ShareViewModel() {
    @JvmField var currentPage: Int = 0
    @JvmField var hasMore: Boolean = false
    @JvmField var items: List<Any?> = emptyList()
    @JvmField val pendingItems: LinkedHashSet<Any?> = LinkedHashSet()
    @JvmField val loadedItems: LinkedHashSet<Any?> = LinkedHashSet()
    @JvmField var lastRequestTime: Long = 0L
    @JvmField var dailyData: DailyData? = null
    @JvmField val loadMutex = SuspendLock()
    @JvmField val stateMutex = SuspendLock()

    init {
        launchSafely(block = ColorShowCoroutine(this, null, 1))
    }

    suspend fun publishItems() {
        val mutex = loadMutex
        mutex.lock()
        try {
            // items is replaced under loadMutex; updateState runs after the lock is released.
            items = CollectionsKt.i1IL1Il1I(items)
        } finally {
            mutex.unlock(null)
        }
        updateState(DailyStateLambda(this, 1))
    }

    override fun initialState(): UiState {
        return PageState(0, emptyList<Any?>(), false)
    }

    fun handleIntent(intent: MviIntent) {
        when (intent) {
            is LoadIntent -> {
                requestLoad()
            }
            is RefreshIntent -> {
                // A refresh that arrives during a load is dropped.
                if (loadState != LoadState.Loading) {
                    loadState = LoadState.Loading
                    launchSafely(block = RefreshDailyCoroutine(this, null))
                }
            }
            is ResumeIntent -> {
                // Resume reloads only after a load has finished or failed, never before the first
                // load.
                if (loadState != LoadState.Idle && loadState != LoadState.Loading) {
                    requestLoad()
                }
            }
        }
    }

    fun requestLoad() {
        if (loadState == LoadState.Loading) return
        // A non-empty pendingItems from a request made on the same day skips the network.
        // pendingItems is non-empty here, so the first argument is always false.
        if (
            pendingItems.isNotEmpty() &&
            DateUtils.isSameDay(lastRequestTime, AppClock.now().toEpochMillis())
        ) {
            // 同一天内已有待处理数据时直接发送事件，不重新加载
            sendEvent(LoadInitSuccess(pendingItems.isEmpty(), hasMore))
            return
        }
        loadState = LoadState.Loading
        launchSafely(block = LoadDailyCoroutine(this, null))
    }
}
