package app.ui.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * VersionUpdateChecker's lifecycle observer: while the main screen lives, a found update may be
 * handed to the dialog (a result kept while it was gone is delivered now); once it is destroyed,
 * results wait in shouldShowUpdate.
 */
class ColorConfig : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            VersionUpdateChecker.dialogReady = false
        } else {
            VersionUpdateChecker.dialogReady = true
            VersionUpdateChecker.emitUpdateEvent()
        }
    }
}
