/*
 * One restart-block class for two image composables, chosen by branch: 0 casts the three objects
 * to DrawableResource and calls ColorImageKt.ResourceImage, any other value casts them to Painter
 * and calls ColorImageKt.painterImage. The objects are stored untyped, so whoever creates an
 * instance must pair the branch with matching object types, or invoke throws ClassCastException.
 * Both calls get the same modifier, flags, alpha and ContentScale.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class ImageContentLambda implements Function2 {
    /**
     * DrawableResource for branch 0, Painter otherwise; secondary and tertiary follow the same
     * rule.
     */
    public final Object primary;
    public final Modifier modifier;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    public final boolean filled;
    public final float alpha;
    public final ContentScale scale;
    public final int changed;
    /**
     * Selects the target in invoke: 0 for ResourceImage, anything else for painterImage.
     */
    public final int branch;

    public ImageContentLambda(Object obj, Modifier modifier, Object obj2, Object obj3, boolean z, boolean z2, float f, ContentScale contentScale, int i, int i2) {
        this.branch = i2;
        this.primary = obj;
        this.modifier = modifier;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.enabled = z;
        this.filled = z2;
        this.alpha = f;
        this.scale = contentScale;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                DrawableResource drawableResource = (DrawableResource) this.primary;
                DrawableResource drawableResource2 = (DrawableResource) this.secondary;
                DrawableResource drawableResource3 = (DrawableResource) this.tertiary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both targets get the caller's changed bits with bit 0 set. ResourceImage's
                // defaults mask is 0: every argument is passed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ColorImageKt.ResourceImage(drawableResource, this.modifier, drawableResource2, drawableResource3, this.enabled, this.filled, this.alpha, this.scale, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            // Any branch other than 0 lands here, negative values included.
            default:
                Painter painter = (Painter) this.primary;
                Painter painter2 = (Painter) this.secondary;
                Painter painter3 = (Painter) this.tertiary;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // painterImage takes no defaults mask, so the call ends at the changed bits.
                ColorImageKt.painterImage(painter, this.modifier, painter2, painter3, this.enabled, this.filled, this.alpha, this.scale, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
