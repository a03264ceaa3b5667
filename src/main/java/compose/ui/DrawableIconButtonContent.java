/*
 * Stores the inputs of an IconButtons.DropShadowIconButton call and replays them whenever invoke
 * runs with a Composer. The constructor takes size and padding as its second and third arguments,
 * ahead of the icon and modifier, and the replay passes them in that same order.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class DrawableIconButtonContent
    implements Function2
{
    public final Function0 onClick;
    public final Modifier modifier;
    public final DrawableResource icon;
    public final boolean enabled;
    public final float padding;
    public final float size;
    public final long tint;
    public final int defaultBits;
    public final int changedBits;

    public DrawableIconButtonContent(Function0 function0, float f, float f2, DrawableResource drawableResource, Modifier modifier, long l, boolean bl, int n, int n2) {
        this.onClick = function0;
        this.size = f;
        this.padding = f2;
        this.icon = drawableResource;
        this.modifier = modifier;
        this.tint = l;
        this.enabled = bl;
        // The last two ints land in changedBits and then defaultBits, the reverse of the order the
        // fields are declared in.
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The low bit of changedBits is set before updateChangedFlags, while defaultBits is
        // forwarded raw.
        IconButtons.DropShadowIconButton(this.onClick, this.size, this.padding, this.icon, this.modifier, this.tint, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
