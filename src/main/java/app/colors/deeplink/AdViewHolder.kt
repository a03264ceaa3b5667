/*
 * Resolves a deep-linked uid to a ColorBean and stores it as DeeplinkManager.pendingBean under
 * loadLock, taking it from paintCache when present or fetching it from ColorRepository otherwise.
 * When immediate is set, it also records the source and emits Coloring so that the destination
 * collector opens it.
 */
package app.colors.deeplink

import app.api.ColorRepository
import app.api.SuccessResult
import app.colordata.DeepLinkSource
import com.melnelia.shared.main.MainDest
import kotlinx.coroutines.sync.withLock

/**
 * 处理深链跳转
 */
internal suspend fun AdViewHolder(uid: String, immediate: Boolean, source: DeepLinkSource) {
    // 检查缓存
    if (DeeplinkManager.paintCache.containsKey(uid)) {
        DeeplinkManager.loadLock.withLock {
            DeeplinkManager.pendingBean = DeeplinkManager.paintCache[uid]
        }
    } else {
        // 请求接口
        val repo = ColorRepository.instance
        // On a non-success result nothing is stored, pendingBean keeps its earlier value, and the
        // immediate branch below still runs.
        val result = repo.fetchColor(uid)
        if (result is SuccessResult) {
            DeeplinkManager.loadLock.withLock {
                val bean = result.data
                // The bean is cached under its own paintId, not the requested uid, so a later
                // cache hit by uid needs the two to match.
                DeeplinkManager.paintCache[bean.paintId] = bean
                DeeplinkManager.pendingBean = bean
            }
        }
    }

    // 立即跳转
    if (immediate) {
        DeeplinkManager.deeplinkSource = source
        DeeplinkManager.destinationEvents.tryEmit(MainDest.Coloring)
    }
}
