/*
 * Supplies empty lifecycle hooks, so subclasses override only the ones they use.
 */
package ads.events;

public abstract class LifecycleCallbacks {
    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }
}
