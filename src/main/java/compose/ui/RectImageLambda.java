/*
 * Replays ColorImageKt.colorImage from captured arguments: invoke takes the Composer and an
 * ignored Integer, sets bit 0 of the stored changed bits and normalises them with
 * updateChangedFlags. It then forwards the PaintItem, modifier, flags, Rect bounds, ContentScale
 * and defaultFlags.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.ContentScale;

import app.colordata.PaintItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RectImageLambda implements Function2 {
    public final boolean enabled;
    public final PaintItem item;
    public final Modifier modifier;
    public final boolean filled;
    public final Rect bounds;
    public final ContentScale scale;
    public final int changed;
    /**
     * Forwarded unchanged as colorImage's last argument, after the normalised changed bits.
     */
    public final int defaultFlags;

    public RectImageLambda(PaintItem paintItem, Modifier modifier, boolean z, boolean z2, Rect rect, ContentScale contentScale, int i, int i2) {
        this.item = paintItem;
        this.modifier = modifier;
        this.enabled = z;
        this.filled = z2;
        this.bounds = rect;
        this.scale = contentScale;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before normalising; the ignored Integer argument plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ColorImageKt.colorImage(this.item, this.modifier, this.enabled, this.filled, this.bounds, this.scale, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
