/*
 * Holds the arguments for one call to ColorImageKt.colorImage and replays that call whenever it is
 * invoked with a Composer, always passing ContentScale Fit as the scale argument.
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

public final class ComposeContentLambda implements Function2 {
    public final PaintItem $colorItem;
    public final Modifier $modifier;
    public final boolean $checked;
    public final boolean $vibrationOpen;
    public final Rect $shapeConfig;
    public final int $changed;
    /**
     * Passed to colorImage unchanged as its last argument, unlike $changed, which is adjusted on
     * each call.
     */
    public final int $changed1;

    public ComposeContentLambda(PaintItem paintItem, Modifier modifier, boolean z, boolean z2, Rect rect, int i, int i2) {
        this.$colorItem = paintItem;
        this.$modifier = modifier;
        this.$checked = z;
        this.$vibrationOpen = z2;
        this.$shapeConfig = rect;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer that = (Composer) obj;
        // The lowest bit of $changed is set before updateChangedFlags. The second argument given
        // to invoke is ignored.
        int iI = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ColorImageKt.colorImage(this.$colorItem, this.$modifier, this.$checked, this.$vibrationOpen, this.$shapeConfig, ContentScale.Companion.getFit(), that, iI, this.$changed1);
        return Unit.INSTANCE;
    }
}
