/*
 * A lifecycle callback whose behavior is chosen by the type given at construction. Type 0 cancels
 * AdHolder's current job on stop, resume, pause and start, ignoring anything the cancel throws; on
 * every one of these except pause it then calls onSceneFinished. Any other type calls
 * AdManager.countInterstitial on resume and start. Only type 1 resets interstitialAttempts on
 * destroy.
 */
package ads.events;

import kotlinx.coroutines.Job;

public final class LifecycleAction extends LifecycleCallbacks {
    /**
     * Only 0 and 1 are told apart: any other value behaves like 1 except on destroy, where it does
     * nothing.
     */
    public final int type;

    public LifecycleAction(int i) {
        this.type = i;
    }

    @Override
    public void onStop() {
        switch (this.type) {
            case 0:
                Job handle = AdHolder.INSTANCE.getJob();
                if (handle != null) {
                    // A failing cancel is swallowed so that onSceneFinished below still runs.
                    try {
                        handle.cancel(null);
                    } catch (Throwable th) {
                    }
                }
                AdHolder.INSTANCE.onSceneFinished();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.type) {
            case 0:
                Job handle = AdHolder.INSTANCE.getJob();
                if (handle != null) {
                    try {
                        handle.cancel(null);
                    } catch (Throwable th) {
                    }
                }
                AdHolder.INSTANCE.onSceneFinished();
                return;
            default:
                AdManager.countInterstitial(AdManager.instance);
                return;
        }
    }

    @Override
    public void onPause() {
        // Pause only cancels the job and does not finish the scene, unlike stop, resume and start.
        switch (this.type) {
            case 0:
                Job handle = AdHolder.INSTANCE.getJob();
                if (handle != null) {
                    try {
                        handle.cancel(null);
                    } catch (Throwable th) {
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.type) {
            case 0:
                Job handle = AdHolder.INSTANCE.getJob();
                if (handle != null) {
                    try {
                        handle.cancel(null);
                    } catch (Throwable th) {
                    }
                }
                AdHolder.INSTANCE.onSceneFinished();
                return;
            default:
                AdManager.countInterstitial(AdManager.instance);
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.type) {
            // Type 0 and any other value fall through to do nothing on destroy.
            case 1:
                AdManager.interstitialAttempts = 0;
                return;
            default:
                return;
        }
    }

}
