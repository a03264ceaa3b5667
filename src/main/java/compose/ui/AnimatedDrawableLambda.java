/*
 * Replays a call to AnimatedFrameImage.showFrames from captured arguments: invoke takes the
 * Composer and an Integer in the restart-block shape, ignores the Integer and forwards every
 * stored field. Unlike DrawableImageLambda it has no enabled field and always passes true in that
 * position.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class AnimatedDrawableLambda implements Function2 {
    public final Modifier modifier;
    public final DrawableResource[] resources;
    public final long color;
    public final float alpha;
    public final int flags;
    public final int changed;
    public final Function1 onClick;
    public final boolean filled;
    /**
     * Holds the changed-bits word: invoke sets its bit 0 and runs it through updateChangedFlags
     * before showFrames receives it as the composer flags.
     */
    public final int tintFlags;
    /**
     * Forwarded unchanged as showFrames' last argument, after the composer flags.
     */
    public final int changedFlags;

    public AnimatedDrawableLambda(Modifier modifier, DrawableResource[] drawableResourceArr, long j, float f, int i, int i2, Function1 function1, boolean z, int i3, int i4) {
        this.modifier = modifier;
        this.resources = drawableResourceArr;
        this.color = j;
        this.alpha = f;
        this.flags = i;
        this.changed = i2;
        this.onClick = function1;
        this.filled = z;
        this.tintFlags = i3;
        this.changedFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.tintFlags | 1);
        AnimatedFrameImage.showFrames(this.modifier, this.resources, this.color, this.alpha, this.flags, this.changed, this.onClick, true, this.filled, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
