/*
 * Binds a NavigationHolder's command channel to a lifecycle, opening a fresh channel on create and
 * closing it on destroy.
 */
package app.navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NavLifecycleObserver(
    val owner: NavigationHolder,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                owner.apply {
                    ownerHash = source.hashCode()
                    isDestroyed = false
                    // Closing the old channel first lets scheduleJob, which skips a channel that
                    // is still open, create a new one.
                    pendingJob?.close(null)
                    pendingJob = null
                    scheduleJob()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // A destroy from any owner other than the last one created is ignored, so it
                // cannot close the newer channel.
                if (source.hashCode() == owner.ownerHash) {
                    owner.apply {
                        isDestroyed = true
                        pendingJob?.close(null)
                        pendingJob = null
                    }
                }
            }

            else -> {}
        }
    }
}
