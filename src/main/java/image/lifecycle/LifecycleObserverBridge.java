/*
 * Ties a job element to an Android Lifecycle. start registers this object as an observer, and
 * complete removes it again. await suspends through the lifecycle helper. Once the lifecycle is
 * destroyed while this observer is attached, onDestroy cancels the stored job element. Calling
 * complete first detaches the observer, so a later destruction no longer cancels the job.
 */
package image.lifecycle;

import ContinuationHolder.JsJobElement;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import util.Lifecycles;

public final class LifecycleObserverBridge implements LifecycleHook, DefaultLifecycleObserver {

    public final Lifecycle lifecycle;
    public final JsJobElement continuation;

    public LifecycleObserverBridge(Lifecycle lifecycle, JsJobElement jsJobElement) {
        this.lifecycle = lifecycle;
        this.continuation = jsJobElement;
    }

    @Override
    public final void complete() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final Object await(Continuation completion) {
        // The suspended marker is passed back so the coroutine machinery resumes this call later;
        // any other result means the wait has finished and is reported as Unit.
        Object lifecycleWaiter = Lifecycles.await(this.lifecycle, completion);
        return lifecycleWaiter == CoroutineSingletons.COROUTINE_SUSPENDED ? lifecycleWaiter : Unit.INSTANCE;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Cancels the stored job element with a null cause.
        this.continuation.cancel(null);
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }
}
