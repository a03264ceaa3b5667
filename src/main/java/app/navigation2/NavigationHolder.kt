/*
 * Gives screens a fire-and-forget way to request navigation by offering commands to a channel that
 * NavLifecycleObserver opens and closes with the owner lifecycle.
 */
package app.navigation2

import com.melnelia.shared.main.MainDest
import com.melnelia.shared.navigation.Destination
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

abstract class NavigationHolder {
    /**
     * Null before the first ON_CREATE and after ON_DESTROY; while it is null, both navigate
     * methods drop their command.
     */
    var pendingJob: Channel<EmptyNavigationBase>? = null
    var ownerHash = 0
    var isDestroyed = false
    
    val lifecycleObserver = NavLifecycleObserver(this)

    fun navigateTo(
        dest: MainDest,
        popUpToRoute: Destination? = null,
        popUpToRoot: Boolean = false,
        inclusive: Boolean = false
    ) {
        val navigation = PopToRoute(
            route = dest,
            popUpToRoute = popUpToRoute,
            popUpToRoot = popUpToRoot,
            inclusive = inclusive,
            saveState = false,
            restoreState = false
        )
        // Commands are dropped rather than queued when pendingJob is null or is closed
        // for sending.
        val job = pendingJob
        if (job != null && !job.isClosedForSend) {
            job.trySend(navigation)
        }
    }

    fun navigateBack() {
        val navigation = BackRoute()
        val job = pendingJob
        if (job != null && !job.isClosedForSend) {
            job.trySend(navigation)
        }
    }

    fun scheduleJob() {
        if (!isDestroyed && pendingJob?.isClosedForSend != false) {
            // Capacity 2 with DROP_LATEST: a third command sent before any are received is
            // discarded without suspending the sender.
            pendingJob = Channel(2, BufferOverflow.DROP_LATEST)
        }
    }
}
