/*
 * Wraps a deferred call that draws a colored shadow and chooses the composable from the variant.
 * Variant 0 casts the captured ColoringState to SvgColorViewModel and calls
 * ShadowComposables.ColoredShadow. Any other variant casts it to BitmapColorInfoAdapter and calls
 * AdSizeConfig.BitmapColoredShadow. Both branches pass the rest of the captured arguments
 * unchanged, along with change flags built from the constant 1.
 */
package app.colorcache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bitmap.BitmapColorInfoAdapter;
import app.coloring.state.ColoringState;
import app.coloring.state.ShadowType;
import app.overlay.FrameCallback;
import app.overlay.ShadowConfig;
import app.size.AdSizeConfig;
import app.svg.SvgColorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    /**
     * 0 selects the SVG path; every other value selects the bitmap path.
     */
    public final int variant;
    public final ListenerProxy listenerProxy;
    /**
     * Its runtime type must match the variant, otherwise the cast in invoke throws
     * ClassCastException.
     */
    public final ColoringState coloringState;
    public final long packedValue;
    public final ShadowType shadowType;
    public final boolean enabled;
    public final ShadowConfig shadowConfig;
    public final FrameCallback frameCallback;
    public final Modifier modifier;

    /**
     * Takes the same arguments in the same order as ComposeContentInvoker; i2 becomes the variant.
     */
    public ComposeContentWrapper(ListenerProxy listenerProxy, ColoringState coloringState, long j, ShadowType shadowType, boolean z, ShadowConfig shadowConfig, FrameCallback frameCallback, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.listenerProxy = listenerProxy;
        this.coloringState = coloringState;
        this.packedValue = j;
        this.shadowType = shadowType;
        this.enabled = z;
        this.shadowConfig = shadowConfig;
        this.frameCallback = frameCallback;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Fails with ClassCastException unless this wrapper was built with an SVG view
                // model for variant 0.
                SvgColorViewModel svgColorViewModel = (SvgColorViewModel) this.coloringState;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from updateChangedFlags(1) alone, so no constructor argument
                // affects them.
                ShadowComposables.ColoredShadow(this.listenerProxy, svgColorViewModel, this.packedValue, this.shadowType, this.enabled, this.shadowConfig, this.frameCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 requires a bitmap adapter here.
                BitmapColorInfoAdapter bitmapColorInfoAdapter = (BitmapColorInfoAdapter) this.coloringState;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The bitmap branch calls into AdSizeConfig rather than ShadowComposables.
                AdSizeConfig.BitmapColoredShadow(this.listenerProxy, bitmapColorInfoAdapter, this.packedValue, this.shadowType, this.enabled, this.shadowConfig, this.frameCallback, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
