/*
 * A no-argument callback whose behavior depends on callbackId, and whose target type must match
 * that id. Id 0 expects a Function1 and calls it with the negation of checked. Ids 1, 2 and any
 * other id expect a Function0, a LegacyPlatformTextInputServiceAdapter and a FocusRequester
 * respectively, and act on them only when checked is true.
 */
package app.ui.compose;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuActionCallback implements Function0 {
    public final int callbackId;
    public final boolean checked;
    public final Object target;

    /**
     * Toggle form: builds callbackId 0 around the given Function1.
     */
    public MenuActionCallback(Function1 function1, boolean z) {
        this.callbackId = 0;
        this.target = function1;
        this.checked = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                ((Function1) this.target).invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            case 1:
                // A target of the wrong type for its id fails with ClassCastException at this cast
                // or the later ones, not at construction.
                Function0 function0 = (Function0) this.target;
                ContextMenuColors menuColors = ContextMenuUiKt.i1lLLiILI;
                if (this.checked) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                LegacyPlatformTextInputServiceAdapter legacyPlatformTextInputServiceAdapter = (LegacyPlatformTextInputServiceAdapter) this.target;
                if (this.checked) {
                    legacyPlatformTextInputServiceAdapter.iLIIIIilI1ilI();
                }
                return Unit.INSTANCE;
            default:
                FocusRequester focusRequester = (FocusRequester) this.target;
                float menuValue = ExposedDropdownMenuKt.i1lLLiILI;
                if (this.checked) {
                    FocusRequester.i1lLLiILI(focusRequester);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the field order: id, then target, then checked.
     */
    public MenuActionCallback(int i, Object obj, boolean z) {
        this.callbackId = i;
        this.checked = z;
        this.target = obj;
    }
}
