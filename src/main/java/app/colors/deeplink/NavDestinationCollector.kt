/*
 * Turns each destination from DeeplinkManager.destinationEvents into navigation, then resets the
 * flow and pendingBean. A null value is the reset marker and is ignored. Being on Coloring or on
 * the target already counts as done. Coloring and Completed open the pending bean's detail, and
 * any other destination is navigated to directly.
 */
package app.colors.deeplink

import androidx.navigation.NavController
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * NavDestination流收集器
 */
internal class NavDestinationCollector(
    private val navController: NavController
) : FlowCollector<MainDest?> {
    override suspend fun emit(value: MainDest?) {
        navigateTo(value)
    }

    private suspend fun navigateTo(dest: MainDest?) {
        if (dest == null) return

        val currentRoute = navController.currentBackStackEntry?.destination?.route

        // 如果当前已在目标页,直接清空状态
        if (currentRoute == MainDest.Coloring::class.qualifiedName ||
            currentRoute == dest::class.qualifiedName
        ) {
            // Emitting null replaces the replayed value, so the same destination is not handled
            // again on the next subscription.
            DeeplinkManager.destinationEvents.tryEmit(null)
            DeeplinkManager.pendingBean = null
            return
        }

        // 根据目标类型跳转
        if (dest == MainDest.Coloring || dest == MainDest.Completed) {
            // If no bean is pending, nothing opens, but the state is still cleared below.
            val bean = DeeplinkManager.loadBean()
            if (bean != null) {
                MainNavigator.openColorDetail(bean)
            }
            DeeplinkManager.destinationEvents.tryEmit(null)
            DeeplinkManager.pendingBean = null
            return
        }

        // 跳转其他页面
        MainNavigator.navigateTo(dest)
        DeeplinkManager.destinationEvents.tryEmit(null)
        DeeplinkManager.pendingBean = null
    }
}
