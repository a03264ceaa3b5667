package animation

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import core.ActivityTracker

/** MainActivity's own lifecycle observer: a resumed activity becomes the tracked current one. */
class AnimationTicker : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && source is ComponentActivity) {
            ActivityTracker.track(source)
        }
    }
}
