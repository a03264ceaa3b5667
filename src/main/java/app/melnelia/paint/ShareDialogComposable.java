/*
 * Replays ShareDialogKt.ShareDialog for Compose with the paint item, dismiss callback and
 * visibility state captured at construction. Both classId branches make the identical call, so
 * classId does not change the output. The changed flags given to ShareDialog come from the fixed
 * value 433 on every call.
 */
package app.melnelia.paint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.colordata.PaintItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareDialogComposable implements Function2 {
    public final int classId;
    public final PaintItem paintItem;
    public final Function0 onDismiss;
    /**
     * The same MutableState instance is handed to ShareDialog on every invocation, so its value is
     * shared across recompositions rather than reset.
     */
    public final MutableState visible;

    public ShareDialogComposable(PaintItem paintItem, Function0 onDismiss, MutableState visible, int changed, int classId) {
        this.classId = classId;
        this.paintItem = paintItem;
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                ShareDialogKt.ShareDialog(this.paintItem, this.onDismiss, this.visible, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                ShareDialogKt.ShareDialog(this.paintItem, this.onDismiss, this.visible, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
