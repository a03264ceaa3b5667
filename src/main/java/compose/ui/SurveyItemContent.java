/*
 * Restart-block class for two status composables chosen by branch: 0 calls LoadingOverlay and any
 * other value calls StatusPlaceholder.drawStatus, each with the stored visible flag.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.StatusPlaceholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyItemContent implements Function2 {
    public final boolean visible;
    public final int branch;

    public SurveyItemContent(boolean z, int i, int i2) {
        this.branch = i2;
        this.visible = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed bits are constants, not taken from the caller: 1 here and 7 for
                // drawStatus, each run through updateChangedFlags.
                LoadingOverlayKt.LoadingOverlay(this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StatusPlaceholder.drawStatus(this.visible, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
