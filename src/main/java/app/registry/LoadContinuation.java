/*
 * Suspension state for AdListener2.load: its fields keep the listener, bitmap, settings and other
 * values across suspension points, and invokeSuspend records the resumed result and re-enters load
 * with this same object.
 */
package app.registry;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import imaging.AdSettings;
import imaging.DrawStateLambda;

public final class LoadContinuation extends ContinuationImpl {
    public AdListener2 listener;
    public Bitmap bitmap;
    public Object result;
    public int label;
    public DrawStateLambda drawState;
    public AdSettings settings;
    public RegistryDefaults defaults;
    public final AdListener2 owner;

    public LoadContinuation(AdListener2 registryInstance, ContinuationImpl bridgeRegistration) {
        super(bridgeRegistration);
        this.owner = registryInstance;
    }

    @Override
    public final Object invokeSuspend(Object kotlinClass) {
        this.result = kotlinClass;
        // Marks the state machine as resuming
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation as the last argument makes load continue the existing state
        // machine instead of starting a fresh call.
        return AdListener2.load(this.owner, null, 0, this);
    }
}
