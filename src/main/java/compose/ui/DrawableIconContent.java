/*
 * Keeps the arguments of an IconButtons.PainterIconButton call and repeats that call on each
 * invoke with the supplied Composer. Unlike the other holders it stores no flag words, because the
 * trailing int constructor argument is not kept in any field.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class DrawableIconContent
    implements Function2
{
    public final Function0 onClick;
    public final Modifier modifier;
    public final DrawableResource icon;
    public final boolean enabled;
    public final float padding;
    public final float size;
    public final long tint;

    public DrawableIconContent(Function0 function0, float f, float f2, DrawableResource drawableResource, Modifier modifier, long l, boolean bl, int n) {
        this.onClick = function0;
        this.size = f;
        this.padding = f2;
        this.icon = drawableResource;
        this.modifier = modifier;
        this.tint = l;
        this.enabled = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The flags come from the fixed constant 439 passed through updateChangedFlags, so every
        // invoke sends the same value no matter how the instance was built.
        IconButtons.PainterIconButton(this.onClick, this.size, this.padding, this.icon, this.modifier, this.tint, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(439));
        return Unit.INSTANCE;
    }
}
