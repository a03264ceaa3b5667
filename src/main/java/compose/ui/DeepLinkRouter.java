/*
 * Holds every argument of an icon button call and replays it when invoke runs. A caseIndex of 0
 * calls IconButtons.BackgroundIconButton, and any other value calls IconButtons.ShadowIconButton
 * with the same onClick, size, icon, modifier, tint and enabled values. p1 must be the Composer
 * and p2 an Integer, which is checked but not used. The stored flags, with bit 0 set, go through
 * updateChangedFlags on every call.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class DeepLinkRouter implements Function2 {
    /**
     * Taken from the caller unchanged; 0 selects the background style and every other value the
     * shadow style.
     */
    public final int caseIndex;
    public final Function0 onClick;
    public final float width;
    public final float height;
    public final DrawableResource icon;
    public final Modifier modifier;
    public final long tint;
    public final boolean enabled;
    /**
     * Caller-supplied flags; invoke ORs in 0x1 before updateChangedFlags, e.g. 4 becomes 5.
     */
    public final int flags;

    public DeepLinkRouter(Function0 onClick, float width, float height, DrawableResource icon,
                          Modifier modifier, long tint, boolean enabled, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.icon = icon;
        this.modifier = modifier;
        this.tint = tint;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        // A null or non-Integer second argument throws here before either button is called.
        Composer composer0 = (Composer) composer;
        ((Integer) intVal).getClass();
        switch (this.caseIndex) {
            case 0:
                IconButtons.BackgroundIconButton(this.onClick, this.width, this.height,
                        this.icon, this.modifier, this.tint, this.enabled, composer0,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                break;
            // Any caseIndex other than 0, negative values included, ends up here.
            default:
                IconButtons.ShadowIconButton(this.onClick, this.width, this.height,
                        this.icon, this.modifier, this.tint, this.enabled, composer0,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                break;
        }
        // Both branches break to this single return, so invoke always yields Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
