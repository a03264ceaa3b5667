package app.navigation2

import Iill1lII.IIILLlIi1IilI_2
import Iill1lII.iLlll1lIIL_2
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.navigation.Destination
import iLllIi1LIi.i1lLLiILI_2

abstract class NavigationHolder {
    var pendingJob: iLlll1lIIL_2? = null
    var ownerHash = 0
    var isDestroyed = false
    
    /**
     * Its ON_CREATE handling calls scheduleJob, and its ON_DESTROY handling clears pendingJob.
     */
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
        // Commands are dropped rather than queued when pendingJob is null or iIlIi1LIli() returns
        // true.
        val job = pendingJob
        if (job != null && !job.iIlIi1LIli()) {
            job.i1iL1ILlll1lL(navigation)
        }
    }

    fun navigateBack() {
        val navigation = BackRoute()
        val job = pendingJob
        if (job != null && !job.iIlIi1LIli()) {
            job.i1iL1ILlll1lL(navigation)
        }
    }

    fun scheduleJob() {
        // A null pendingJob also passes here, because null != false. A destroyed holder never gets
        // a new job.
        if (!isDestroyed && pendingJob?.iIlIi1LIli() != false) {
            pendingJob = i1lLLiILI_2.i1lLLiILI(2, 4, IIILLlIi1IilI_2.DROP_LATEST)
        }
    }
}
