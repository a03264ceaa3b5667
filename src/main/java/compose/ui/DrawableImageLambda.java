/*
 * Replays AnimatedFrameImage.showFrames from captured arguments, in the same shape as
 * AnimatedDrawableLambda but forwarding the stored enabled flag instead of a constant true. invoke
 * takes the Composer and an Integer, ignores the Integer and builds the composer flags from
 * changedFlags.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class DrawableImageLambda implements Function2 {
    public final Modifier modifier;
    public final DrawableResource[] resources;
    public final long color;
    public final float alpha;
    public final int flags;
    public final int changed;
    public final Function1 onClick;
    public final boolean enabled;
    public final boolean filled;
    /**
     * Caller's changed-bits word; invoke sets bit 0 and runs it through updateChangedFlags before
     * showFrames receives it.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as showFrames' final argument.
     */
    public final int defaultFlags;

    public DrawableImageLambda(Modifier modifier, DrawableResource[] drawableResourceArr, long j, float f, int i, int i2, Function1 function1, boolean z, boolean z2, int i3, int i4) {
        this.modifier = modifier;
        this.resources = drawableResourceArr;
        this.color = j;
        this.alpha = f;
        this.flags = i;
        this.changed = i2;
        this.onClick = function1;
        this.enabled = z;
        this.filled = z2;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AnimatedFrameImage.showFrames(this.modifier, this.resources, this.color, this.alpha, this.flags, this.changed, this.onClick, this.enabled, this.filled, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
