/*
 * Holds a callback and a changed-flags mask so a composable can be called again with the same
 * arguments when Compose restarts its scope. Kind 0 calls ColorDetailComponents.ActionContent, and
 * every other value calls ExposedDropdownMenu_androidKt.i1lLLiILI.
 */
package app.colordetail;

import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {

    // Selects which composable this restart lambda calls again
    public final int kind;
    public final Function0 content;
    /**
     * Changed-flags mask captured from the original call. Each restart sets its low bit and passes
     * it through updateChangedFlags.
     */
    public final int changedBits;

    public ComposableContentLambda(int changedBits, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int kind = this.kind;
        Function0 content = this.content;
        switch (kind) {
            case 0: {
                // Both branches build their flags from the stored mask, not from the value passed
                // to invoke.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ColorDetailComponents.ActionContent(content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ExposedDropdownMenu_androidKt.i1lLLiILI(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
