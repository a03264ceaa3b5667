/*
 * Types 0 and 1 clear the current paint item's cached directory and colour detail, then set
 * Restarted or Refreshed; any other type waits out a 400 ms minimum since startTime, sets Loaded,
 * sends SetupLambda(25) and marks the result successful.
 */
package SyroRel

import callback.CallbackResult
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.daily.ui.SetupLambda
import detailstate.Loaded
import detailstate.Refreshed
import detailstate.Restarted
import kotlinx.coroutines.delay
import time.AppClock

suspend fun AdHolder.loadPaint(type: Int) {
    when (type) {
        0 -> {
            // 删除该涂色 ID 的目录缓存和颜色详情后更新状态
            ColorCacheStore.deleteIdDirectory(paintItem.getPaintId())
            ColorAttributeManager.deleteColorDetail(paintItem)
            onDestroyInternal(Restarted)
        }

        1 -> {
            // 删除该涂色 ID 的详情目录和颜色详情后更新状态
            ColorCacheStore.deleteDetailDirectory(paintItem.getPaintId())
            ColorAttributeManager.deleteColorDetail(paintItem)
            onDestroyInternal(Refreshed)
        }

        else -> {
            // 自开始起至少经过 400 毫秒后才切换到已加载状态
            val elapsedTime = AppClock.now().toEpochMillis() - startTime
            // Example: started 150 ms ago gives a 250 ms delay; at 400 ms or more there is no
            // wait.
            if (elapsedTime < 400L) {
                delay(400 - elapsedTime)
            }
            onDestroyInternal(Loaded)
            sendEvent(SetupLambda(25))
            resultStatus = CallbackResult.Success
        }
    }
}
