/*
 * Wraps a deferred call to ShadowComposables.ShadowContainer as a two-argument function that
 * Compose can invoke with a Composer and an int. The constructor captures every argument of that
 * call, and each invoke repeats the call with the same values. The variant field picks a switch
 * branch, and both branches make the same call.
 */
package app.colorcache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coloring.state.ColoringState;
import app.coloring.state.ShadowType;
import app.overlay.FrameCallback;
import app.overlay.ShadowConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
    /**
     * Taken from the last constructor argument; invoke switches on it.
     */
    public final int variant;
    public final ListenerProxy listenerProxy;
    public final ColoringState coloringState;
    public final long packedValue;
    public final ShadowType shadowType;
    public final boolean enabled;
    public final ShadowConfig shadowConfig;
    public final FrameCallback frameCallback;
    public final Modifier modifier;
    /**
     * Change flags captured from the surrounding call; invoke combines them with bit 0 before
     * passing them on.
     */
    public final int changed;

    /**
     * Note the order of the two trailing ints: i becomes the changed flags and i2 becomes the
     * variant.
     */
    public ComposeContentInvoker(ListenerProxy listenerProxy, ColoringState coloringState, long j, ShadowType shadowType, boolean z, ShadowConfig shadowConfig, FrameCallback frameCallback, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.listenerProxy = listenerProxy;
        this.coloringState = coloringState;
        this.packedValue = j;
        this.shadowType = shadowType;
        this.enabled = z;
        this.shadowConfig = shadowConfig;
        this.frameCallback = frameCallback;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException if Compose passes anything other than a
                // Composer and an Integer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs in bit 0 and hands the result to updateChangedFlags, so the repeated call
                // gets the captured flags with the low bit set; for example, changed 6 becomes 7
                // before the update.
                ShadowComposables.ShadowContainer(this.listenerProxy, this.coloringState, this.packedValue, this.shadowType, this.enabled, this.shadowConfig, this.frameCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ShadowComposables.ShadowContainer(this.listenerProxy, this.coloringState, this.packedValue, this.shadowType, this.enabled, this.shadowConfig, this.frameCallback, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
